/*
 * One function object whose kind, fixed at construction, chooses what invoke does. Kinds 0, 1, 5,
 * 8, 10, 11 and 12 do nothing and return Unit. Kind 2 logs recognized text, kind 4 tests for null,
 * and kinds 6 and 7 mark a Bundle with FROM_MENU. The rest cast the argument to the type each
 * helper expects and return that helper's result.
 */
package unnamed

import android.os.Bundle
import com.inmobi.media.I2
import com.inmobi.media.Se
import com.inmobi.media.Vg
import com.inmobi.media.Wg
import com.inmobi.media.Wj
import org.json.JSONObject

class LambdaSwitch(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                // p1 must be a non-null String; the !! below throws on null.
                val text = p1 as String?
                AppLogger.log("Recognized text", text!!)
                Unit
            }
            3 -> {
                Se.a((p1 as Map.Entry<*, *>))
            }
            4 -> {
                // Returns a Boolean, true only when p1 is null.
                p1 == null
            }
            5 -> {
                Unit
            }
            6 -> {
                (p1 as Bundle).putBoolean("FROM_MENU", true)
                Unit
            }
            7 -> {
                (p1 as Bundle).putBoolean("FROM_MENU", true)
                Unit
            }
            8 -> {
                Unit
            }
            9 -> {
                Vg.a((p1 as Wg))
            }
            10 -> {
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                Unit
            }
            13 -> {
                Wj.a((p1 as I2))
            }
            14 -> {
                com.inmobi.media.ci.b((p1 as com.inmobi.media.ki))
            }
            15 -> {
                com.inmobi.media.ci.a((p1 as com.inmobi.media.ki))
            }
            16 -> {
                com.inmobi.media.ci.c((p1 as com.inmobi.media.ki))
            }
            17 -> {
                com.inmobi.media.ci.a((p1 as JSONObject))
            }
            18 -> {
                com.inmobi.media.d6.a((p1 as Int))
            }
            19 -> {
                com.inmobi.media.r7.a((p1 as com.inmobi.media.ci))
            }
            else -> {
                com.inmobi.media.w3.a((p1 as I2))
            }
        }
    }
}
