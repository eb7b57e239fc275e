/*
 * One function object whose behaviour is chosen by multiCase, with its four captured values cast
 * per case. Case 0 posts website prompts into a chat activity's typing list. Case 1 records a key
 * in preference data with a capped count. Case 2 sets a flag and navigates. Any other value
 * launches a send coroutine on a GroupChatViewModel's scope. Casts are unchecked at construction,
 * so a mismatched capture fails with ClassCastException only when invoke runs.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.talsania.aiassistant.datas.models.ResBodyData
import com.talsania.aiassistant.datas.models.ResMessageNew
import com.talsania.aiassistant.ui.activities.ChatActivity
import kotlin.jvm.internal.Ref

class MultiCaseLambda(
    val multiCase: Int,
    val cv: Any?,
    val l: Any?,
    val r: Any?,
    val v: Any?
) :
    (Any?) -> Any? {
    /**
     * Takes the same values in another order and passes them on as (multiCase, cv, l, r, v); r
     * must be a String or null here.
     */
    constructor(cv: Any?, r: String?, l: Comparable<*>?, v: Any?, multiCase: Int) :
        this(multiCase, cv, l, r, v)

    override fun invoke(vx: Any?): Any? {
        when (multiCase) {
            0 -> {
                val messages: ArrayList<ResMessageNew.Message> =
                    (cv as ChatActivity).messageList

                // The ObjectRef holds the entered URL, which becomes the id of the typing message
                // added in either branch.
                val url = (l as Ref.ObjectRef<String>).element
                // An empty result adds a typing message in conversation "0" with the
                // unable-to-locate text and runs the activity's case-4 runnable, leaving isUrlMode
                // and typingIndex unchanged.
                if ((vx as String).length == 0) {
                    messages.add(
                        ResMessageNew.Message(
                            url,
                            "0",
                            "typing",
                            content = cv.getString(com.talsania.aiassistant.R.string.unable_to_locate_the_website_please_re_enter),
                            timestamp = System.currentTimeMillis()
                        )
                    )
                    cv.adapterMessageTypingGuide.submitData(messages)
                    cv.runOnUiThread(
                        ChatActivityRunnable(
                            cv,
                            v as ChatBinding,
                            4
                        )
                    )
                } else {
                    // A non-empty result switches the activity to URL mode and adds the typing
                    // prompt under conversation r.
                    cv.isUrlMode = true
                    messages.add(
                        ResMessageNew.Message(
                            url,
                            r as String,
                            "typing",
                            content = cv.getString(com.talsania.aiassistant.R.string.what_would_you_like_me_to_analyze_from_this_website),
                            timestamp = System.currentTimeMillis()
                        )
                    )
                    // The URL is also added to the repository's group messages as a user message
                    // of type URL, keyed by the current time.
                    cv.getRepository().addGroupChatMessage(
                            ResMessageNew.Message(
                                System.currentTimeMillis().toString(),
                                r as String,
                                "user",
                                "URL",
                                url,
                                System.currentTimeMillis(),
                                ""
                            )
                        )
                    cv.adapterMessageTypingGuide.submitData(messages)
                    cv.runOnUiThread(ChatActivityRunnable(cv, v as ChatBinding, 5))
                    cv.typingIndex = 5
                }
            }

            1 -> {
                val pref = vx as PreferenceData
                // When r is already the last stored key, only its entry is refreshed: if findKey
                // returns one whose name differs from l, storeKey runs again and r is added to the
                // set under v; the count is not touched.
                if (pref.getOrDefault(ConversationIndex.lastKey, "") == r) {
                    (cv as ConversationIndex).findKey(pref, r as String)?.let {
                        if (it.name != l) {
                            synchronized(
                                cv
                            ) {
                                cv.storeKey(pref, r)
                                pref.putSet(
                                    v as NameKey,
                                    pref.getOrDefault(v, HashSet<String>()).toHashSet()
                                        .apply {
                                            add(r)
                                        }
                                )
                            }
                        }

                    }

                } else {
                    // A new key raises the count, evicting one stored value first when the count
                    // is about to reach 30.
                    var count =
                        pref.getOrDefault(ConversationIndex.countKey, 0L)
                    if (count + 1 == 30L) {
                        synchronized(cv as ConversationIndex) {

                            val removeCount =
                                pref.getOrDefault(
                                    ConversationIndex.countKey,
                                    0L
                                )
                            var key: String? = null
                            val set = HashSet<String>()
                            var actionName = ""
                            // Find the smallest stored value among all string sets
                            pref.all
                                .forEach { (k, u) ->
                                    if (u is Set<*>) {
                                        u.forEach { o ->
                                            (o as String).let { s ->
                                                if (key == null || key!! > s) {
                                                    key =
                                                        s
                                                    set.clear()
                                                    actionName =
                                                        (k as NameKey).name
                                                    set.addAll(u as Collection<String>)

                                                }
                                            }

                                        }

                                    }
                                }
                            // Writes back the set that held the smallest string, now without it.
                            set.remove(key)
                            pref.putSet(
                                NameKey(actionName),
                                set
                            )
                            // Example: a stored count of 29 gives 28 here, and the count + 1 write
                            // below stores 29 again, so the count holds at 29 while each new key
                            // evicts one old value.
                            count = removeCount - 1
                            pref.put(
                                ConversationIndex.countKey,
                                count
                            )

                        }

                    }
                    // Adds r to the set under v, building a new HashSet from the stored one rather
                    // than changing it.
                    pref.putSet(
                        v as NameKey,
                        pref.getOrDefault(v, HashSet<String>()).toHashSet()
                            .apply {
                                add(r as String)
                            }
                    )
                    pref.put(
                        ConversationIndex.countKey,
                        count + 1
                    )
                    // Records r as the last key, so an immediate repeat takes the refresh branch
                    // above.
                    pref.put(
                        ConversationIndex.lastKey,
                        r
                    )

                }
                return null
            }

            2 -> {
                (cv as Ref.BooleanRef).element = true
                val navController: NavigationController = l as NavigationController
                val id = r as NavBackStackEntry.Destination
                val args: Bundle = v as Bundle
                val entry = vx as BackStackEntry
                navController.navigate(id, args, entry, emptyList())

            }

            else -> {
                // Any other multiCase: vx must be a ResBodyData, and the send coroutine is
                // launched on the view model's scope with r, that body, the Uri in l and the
                // string in v.
                val pair = vx as ResBodyData
                CoroutineLauncher.launch(
                    (cv as GroupChatViewModel).scope,
                    null,
                    SendMessageCoroutine3(
                        cv,
                        r as String,
                        pair,
                        l as Uri,
                        v as String,
                        null
                    ),
                    3
                )
            }
        }
        return Unit
    }


}
