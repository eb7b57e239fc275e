// Stand-in for the app's REST backend, which can't be had here: the endpoints and their in-memory
// state. BackendServer holds this object's lock for each call.
package backend;

import com.google.gson.*;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.IntStream;

/** Endpoint handlers keyed by method and the path segments after /api/v1/. */
final class Routes {
    private static final int MAX_PDF_BYTES = 10_240_000;
    private static final String ADMIN = "admin";
    private static final String GUEST = "guest_user"; // the id the guest's chats and settings are kept under

    /** Built-in categories: id, name, code. */
    private static final String[][] CATEGORIES = {
        {"writing", "Writing", "writing"}, {"work", "Work", "work"}, {"study", "Study", "study"},
    };

    /** Built-in templates: category, id, name, description, typing-guide questions ("|"), commands. */
    private static final String[][] TEMPLATES = {
        {"writing", "writing-email", "Write an email", "Draft a clear email.", "Who is it for?|What should it say?", "Write an email from these notes: "},
        {"writing", "writing-story", "Short story", "A story on any theme.", "What is the story about?", "Write a short story about: "},
        {"writing", "writing-rewrite", "Rewrite text", "Make a text clearer.", "Paste the text to rewrite.", "Rewrite this text clearly: "},
        {"work", "work-summary", "Meeting summary", "Notes into a summary.", "Paste the meeting notes.", "Summarize these notes with action items: "},
        {"work", "work-plan", "Project plan", "Break a goal into steps.", "What is the goal?|When is it due?", "Make a step-by-step plan for: "},
        {"study", "study-explain", "Explain a topic", "A simple explanation.", "Which topic?", "Explain this topic in simple words: "},
        {"study", "study-quiz", "Quiz me", "Five questions to test yourself.", "Which subject?", "Write five quiz questions with answers about: "},
    };

    private static final String[][] LENGTHS = {{"Short", "short"}, {"Medium", "medium"}, {"Long", "long"}};
    private static final String[][] TONES = {{"Friendly", "friendly"}, {"Professional", "professional"}, {"Casual", "casual"}};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Rule> rules = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // access token -> user id
    private final Map<String, Prompt> prompts = new LinkedHashMap<>(); // built-in and user prompts by id
    private final Map<String, Set<String>> liked = new HashMap<>(); // user id -> liked prompt ids
    private final Map<String, List<String>> orders = new HashMap<>(); // user id + "/" + category id -> prompt ids
    private final Map<String, JsonObject> settings = new HashMap<>(); // user id -> chat settings data
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private long lastTime;

    static final class User {
        final String id = UUID.randomUUID().toString();
        String username = "", email = "", fullName = "", avatarUrl = "", passwordHash = "";
        String googleId = "", facebookId = "";
    }

    static final class Prompt {
        final String id, categoryId, createdBy;
        String icon = "", name = "", description = "", commands = "";
        List<String> typingGuide = new ArrayList<>();
        boolean fromApp = true;

        Prompt(String id, String categoryId, String createdBy) {
            this.id = id;
            this.categoryId = categoryId;
            this.createdBy = createdBy;
        }
    }

    static final class Conversation {
        final String id = UUID.randomUUID().toString();
        String userId = "", name = "";
        long timestamp; // last activity
        final List<Message> messages = new ArrayList<>();
        final List<String> documents = new ArrayList<>(); // PDF names and web URLs
    }

    static final class Message {
        final String id = UUID.randomUUID().toString(), role, type;
        String content, imagePath = "";
        long timestamp;

        Message(String role, String type, String content, long timestamp) {
            this.role = role;
            this.type = type;
            this.content = content;
            this.timestamp = timestamp;
        }
    }

    /** An application error: becomes {code, message, data} with data {} (or "" on encrypted routes). */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Methods joined by "|", path segments with "*" for any one segment, encrypted data or not, handler. */
    private record Rule(String methods, String[] pattern, boolean sealed, Function<BackendServer.Req, JsonObject> handler) {
    }

    Routes() {
        for (String[] t : TEMPLATES) {
            Prompt p = new Prompt(t[1], t[0], ADMIN);
            p.name = t[2];
            p.description = t[3];
            p.typingGuide = List.of(t[4].split("\\|"));
            p.commands = t[5];
            p.icon = "/icons/" + t[1] + ".png";
            prompts.put(p.id, p);
        }
        rule("POST", "auth/basic", false, this::loginBasic);
        rule("POST", "auth/google", false, this::loginGoogle);
        rule("POST", "auth/facebook", false, this::loginFacebook);
        rule("POST", "auth/register", false, this::register);
        rule("POST", "auth/reset-password", false, this::resetPassword);
        rule("PUT", "user/update-info", false, this::updateInfo);
        rule("PUT", "user/update-password", false, this::updatePassword);
        rule("GET", "user/info", false, r -> ok("OK", profile(knownUser(r, ""))));
        rule("GET", "chat_settings/user/*", false, r -> ok("OK", settingsOf(chatUser(r, segment(r, 2)))));
        rule("GET", "chat_settings/user", false, r -> ok("OK", settingsOf(chatUser(r, segment(r, 2)))));
        rule("PUT", "chat_settings/user/*", false, this::putSettings);
        rule("PUT", "chat_settings/user", false, this::putSettings);
        rule("GET|POST", "category", true, this::categories);
        rule("GET", "category/icons", false, this::icons);
        rule("PUT", "category/user_categories/like_or_unlike_prompt", false, this::like);
        rule("PUT", "category/reorder/prompts_in_category", false, this::reorder);
        rule("POST", "category/*/prompt", false, this::createPrompt);
        rule("PUT", "category/*/prompt", false, this::editPrompt);
        rule("DELETE", "category/*/prompt/*", false, this::deletePrompt);
        rule("POST", "conversation", true, this::createConversation);
        rule("PUT", "conversation", false, this::renameConversation);
        rule("DELETE", "conversation", false, this::deleteConversation);
        rule("GET", "conversation/me/brief/*", false, this::history);
        rule("GET", "conversation/me/brief", false, this::history);
        rule("GET", "conversation/*", false, this::conversation);
        rule("POST", "chat", true, r -> chat(r, "OPENAI"));
        rule("POST", "chat/gemini", true, r -> chat(r, "GOOGLE"));
        rule("POST", "chat/gpt/image", true, r -> ocr(r, "OPENAI"));
        rule("POST", "chat/gemini/image", true, r -> ocr(r, "GOOGLE"));
        rule("GET", "files/submit_url", true, this::submitUrl);
        rule("POST", "files/submit_file_list", true, this::submitPdf);
    }

    private void rule(String methods, String pattern, boolean sealed, Function<BackendServer.Req, JsonObject> handler) {
        rules.add(new Rule(methods, pattern.split("/"), sealed, handler));
    }

    JsonObject handle(BackendServer.Req req) {
        boolean pathKnown = false;
        for (Rule rule : rules) {
            if (!matches(rule.pattern, req.segments)) {
                continue;
            }
            pathKnown = true;
            if (!List.of(rule.methods.split("\\|")).contains(req.method)) {
                continue;
            }
            JsonElement noData = rule.sealed ? new JsonPrimitive("") : new JsonObject();
            try {
                return rule.handler.apply(req);
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), noData);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                return envelope(400, "The request body is not the JSON this call expects", noData);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(500, "Server error: " + e, noData);
            }
        }
        return pathKnown
            ? envelope(405, req.method + " is not allowed here", new JsonObject())
            : envelope(404, "Unknown endpoint: " + String.join("/", req.segments), new JsonObject());
    }

    private static boolean matches(String[] pattern, List<String> segments) {
        return pattern.length == segments.size()
            && IntStream.range(0, pattern.length).allMatch(i -> pattern[i].equals("*") || pattern[i].equals(segments.get(i)));
    }

    // ---- auth and user ----

    private JsonObject loginBasic(BackendServer.Req r) {
        JsonObject b = json(r);
        String name = str(b, "username").trim();
        failIf(name.isEmpty() || str(b, "password").isEmpty(), 400, "Enter your email or username and your password");
        User user = users.values().stream()
            .filter(u -> u.username.equalsIgnoreCase(name) || u.email.equalsIgnoreCase(name))
            .findFirst().orElseThrow(() -> new Fail(404, "No account uses this email or username"));
        failIf(!passwordMatches(user, str(b, "password")), 401, "Incorrect password");
        return ok("Signed in", session(user));
    }

    private JsonObject register(BackendServer.Req r) {
        JsonObject b = json(r);
        String username = str(b, "username").trim();
        String email = str(b, "email").trim();
        failIf(username.isEmpty() || !validEmail(email), 400, "Enter a username and a valid email address");
        failIf(str(b, "password").length() < 6, 400, "The password must be at least 6 characters");
        checkFree(null, email, username);
        User user = new User();
        user.username = username;
        user.email = email;
        user.fullName = str(b, "full_name").trim().isEmpty() ? username : str(b, "full_name").trim();
        user.passwordHash = hash(user, str(b, "password"));
        users.put(user.id, user);
        return ok("Account created", session(user));
    }

    private JsonObject loginGoogle(BackendServer.Req r) {
        JsonObject b = json(r);
        JsonObject claims = jwtClaims(str(b, "id_token"));
        String googleId = str(b, "google_user_id").isEmpty() ? str(claims, "sub") : str(b, "google_user_id");
        failIf(googleId.isEmpty(), 400, "Missing Google account id");
        User user = socialUser(u -> u.googleId.equals(googleId), str(claims, "email"), "google_" + googleId);
        user.googleId = googleId;
        fillBlank(user, str(claims, "name"), str(claims, "picture"));
        return ok("Signed in", session(user));
    }

    private JsonObject loginFacebook(BackendServer.Req r) {
        JsonObject b = json(r);
        String facebookId = str(b, "facebook_user_id");
        failIf(facebookId.isEmpty(), 400, "Missing Facebook account id");
        User user = socialUser(u -> u.facebookId.equals(facebookId), str(b, "email"), "facebook_" + facebookId);
        user.facebookId = facebookId;
        fillBlank(user, str(b, "full_name"), str(b, "avatar_url"));
        return ok("Signed in", session(user));
    }

    private JsonObject resetPassword(BackendServer.Req r) {
        String email = str(json(r), "email").trim();
        failIf(users.values().stream().noneMatch(u -> u.email.equalsIgnoreCase(email)), 404, "No account uses this email");
        return ok("Check your email: a reset link was sent to " + email, obj("email", email));
    }

    private JsonObject updateInfo(BackendServer.Req r) {
        JsonObject b = json(r);
        User user = knownUser(r, str(b, "uuid"));
        String email = str(b, "email").trim();
        String username = str(b, "username").trim();
        String fullName = str(b, "full_name").trim();
        failIf(!email.isEmpty() && !validEmail(email), 400, "Enter a valid email address");
        checkFree(user, email, username);
        user.email = email.isEmpty() ? user.email : email;
        user.username = username.isEmpty() ? user.username : username;
        user.fullName = fullName.isEmpty() ? user.fullName : fullName;
        user.avatarUrl = str(b, "avatar_url").isEmpty() ? user.avatarUrl : str(b, "avatar_url");
        return ok("Profile updated", profile(user));
    }

    private JsonObject updatePassword(BackendServer.Req r) {
        JsonObject b = json(r);
        User user = knownUser(r, "");
        failIf(!passwordMatches(user, str(b, "old_password")), 401, "Your current password is incorrect");
        failIf(str(b, "new_password").length() < 6, 400, "The new password must be at least 6 characters");
        user.passwordHash = hash(user, str(b, "new_password"));
        return ok("Password changed", profile(user));
    }

    // ---- chat settings ----

    private JsonObject settingsOf(String userId) {
        return settings.computeIfAbsent(userId, id -> obj(
            "response_length", settingList(LENGTHS, "medium"), "response_tone", settingList(TONES, "friendly")));
    }

    private static JsonArray settingList(String[][] items, String selected) {
        JsonArray list = new JsonArray();
        for (String[] item : items) {
            list.add(obj("label", item[0], "value", item[1], "code", item[1], "is_selected", item[1].equals(selected)));
        }
        return list;
    }

    private JsonObject putSettings(BackendServer.Req r) {
        JsonObject b = json(r);
        JsonObject current = settingsOf(chatUser(r, segment(r, 2)));
        for (String list : List.of("response_length", "response_tone")) {
            if (b.has(list) && b.get(list).isJsonArray()) {
                current.add(list, b.get(list)); // the app sends full lists of {label, value, code, is_selected}
            }
        }
        return ok("Chat settings saved", current);
    }

    // ---- categories and prompts ----

    private JsonObject categories(BackendServer.Req r) {
        // A first-run visitor (no user_id, no sign-in) gets the system categories, without an own one.
        boolean anonymous = r.query("user_id").isEmpty() && !tokens.containsKey(r.token);
        String userId = anonymous ? "" : userId(r, r.query("user_id"));
        JsonArray list = new JsonArray();
        if (!anonymous) list.add(category(userId, userId, "My prompts", "my_prompts"));
        for (String[] c : CATEGORIES) {
            list.add(category(userId, c[0], c[1], c[2]));
        }
        return sealed("OK", obj("categories", list));
    }

    private JsonObject category(String userId, String id, String name, String code) {
        List<Prompt> items = new ArrayList<>(prompts.values());
        items.removeIf(p -> !p.categoryId.equals(id) || !visible(p, userId));
        List<String> order = orders.getOrDefault(userId + "/" + id, List.of());
        items.sort(Comparator.comparingInt(p -> order.contains(p.id) ? order.indexOf(p.id) : order.size()));
        JsonArray templates = new JsonArray();
        for (Prompt p : items) {
            templates.add(obj("prompt_id", p.id, "prompt_icon", p.icon, "prompt_name", p.name,
                "prompt_description", p.description, "prompt_typing_guide", p.typingGuide,
                "prompt_commands_description", p.commands, "is_from_app", p.fromApp,
                "liked", liked.getOrDefault(userId, Set.of()).contains(p.id), "created_by", p.createdBy,
                "category_id", p.categoryId));
        }
        return obj("id", id, "category_name", name, "category_icon", "/icons/category_" + code + ".png",
            "category_code", code, "templates", templates);
    }

    private JsonObject icons(BackendServer.Req r) {
        JsonArray links = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            String path = String.format(Locale.ROOT, "/icons/prompt_%02d.png", i);
            links.add(obj("code", path, "link", path, "isSelected", false));
        }
        return ok("OK", obj("links", links));
    }

    private JsonObject createPrompt(BackendServer.Req r) {
        JsonObject b = json(r);
        String owner = userId(r, str(b, "created_by"));
        String categoryId = r.segments.get(1);
        failIf(!categoryId.equals(owner) && !isBuiltInCategory(categoryId), 404, "Category not found");
        Prompt p = new Prompt(UUID.randomUUID().toString(), categoryId, owner);
        applyPrompt(p, b);
        prompts.put(p.id, p);
        return ok("Prompt created", obj("category_id", p.categoryId, "prompt_id", p.id));
    }

    private JsonObject editPrompt(BackendServer.Req r) {
        JsonObject b = json(r);
        Prompt p = prompts.get(str(b, "prompt_id"));
        failIf(p == null || p.createdBy.equals(ADMIN), 404, "Prompt not found, or it is a built-in prompt");
        applyPrompt(p, b);
        return ok("Prompt saved", obj("category_id", p.categoryId, "prompt_id", p.id));
    }

    private void applyPrompt(Prompt p, JsonObject b) {
        failIf(str(b, "prompt_name").trim().isEmpty(), 400, "Give the prompt a name");
        p.name = str(b, "prompt_name").trim();
        p.icon = str(b, "prompt_icon").isEmpty() ? p.icon : str(b, "prompt_icon");
        p.description = str(b, "prompt_description");
        p.commands = str(b, "prompt_commands_description");
        p.fromApp = !b.has("is_from_app") || bool(b, "is_from_app");
        List<String> guide = strings(b, "prompt_typing_guide");
        p.typingGuide = guide.isEmpty() ? p.typingGuide : guide;
        setLiked(p.createdBy, p.id, bool(b, "liked"));
    }

    private JsonObject deletePrompt(BackendServer.Req r) {
        Prompt p = prompts.get(r.segments.get(3));
        failIf(p == null || !p.createdBy.equals(r.segments.get(1)), 404, "Prompt not found");
        prompts.remove(p.id);
        liked.values().forEach(ids -> ids.remove(p.id));
        return ok("Prompt deleted", obj("category_id", p.categoryId, "prompt_id", p.id));
    }

    private JsonObject like(BackendServer.Req r) {
        JsonObject b = json(r);
        String userId = userId(r, str(b, "user_id"));
        Prompt p = prompts.get(str(b, "prompt_id"));
        failIf(p == null || !visible(p, userId), 404, "Prompt not found");
        setLiked(userId, p.id, bool(b, "liked"));
        return ok(bool(b, "liked") ? "Prompt liked" : "Prompt unliked",
            obj("id", p.id, "category_id", p.categoryId, "liked", bool(b, "liked")));
    }

    private JsonObject reorder(BackendServer.Req r) {
        JsonObject b = json(r);
        String userId = userId(r, str(b, "user_id"));
        String categoryId = str(b, "category_id");
        failIf(!categoryId.equals(userId) && !isBuiltInCategory(categoryId), 404, "Category not found");
        List<String> ids = new ArrayList<>(new LinkedHashSet<>(strings(b, "prompt_ids")));
        orders.put(userId + "/" + categoryId, ids);
        return ok("Order saved", obj("category_id", categoryId, "prompt_ids", ids));
    }

    private static boolean visible(Prompt p, String userId) {
        return p.createdBy.equals(ADMIN) || p.createdBy.equals(userId);
    }

    private static boolean isBuiltInCategory(String id) {
        return Arrays.stream(CATEGORIES).anyMatch(c -> c[0].equals(id));
    }

    private void setLiked(String userId, String promptId, boolean on) {
        Set<String> ids = liked.computeIfAbsent(userId, id -> new HashSet<>());
        ids.remove(promptId);
        if (on) {
            ids.add(promptId);
        }
    }

    // ---- conversations ----

    private JsonObject createConversation(BackendServer.Req r) {
        JsonObject b = json(r);
        Conversation c = new Conversation();
        c.userId = chatUser(r, str(b, "user_id"));
        String name = str(b, "conversation_name").trim();
        c.name = name.isEmpty() ? "New chat" : name.substring(0, Math.min(100, name.length()));
        c.timestamp = now();
        conversations.put(c.id, c);
        return sealed("Conversation created", brief(c));
    }

    private JsonObject renameConversation(BackendServer.Req r) {
        JsonObject b = json(r);
        Conversation c = conversation(str(b, "conversation_id"));
        String name = str(b, "new_conversation_name").trim();
        failIf(name.isEmpty(), 400, "The new name is empty");
        c.name = name;
        return ok("Conversation renamed", brief(c));
    }

    private JsonObject deleteConversation(BackendServer.Req r) {
        Conversation c = conversation(r.query("conversation_id"));
        conversations.remove(c.id);
        return ok("Conversation deleted", brief(c));
    }

    private JsonObject history(BackendServer.Req r) {
        String userId = chatUser(r, segment(r, 3));
        JsonArray list = new JsonArray();
        conversations.values().stream()
            .filter(c -> c.userId.equals(userId))
            .sorted(Comparator.comparingLong(c -> c.timestamp))
            .forEach(c -> {
                JsonArray messages = new JsonArray();
                c.messages.forEach(m -> messages.add(obj("role", m.role, "content", m.content,
                    "message_id", m.id, "image_path", m.imagePath, "timestamp", m.timestamp)));
                list.add(obj("user_id", c.userId, "timestamp", c.timestamp, "conversation_id", c.id,
                    "conversation_name", c.name, "messages", messages));
            });
        return ok("OK", obj("conversations_history", list));
    }

    private JsonObject conversation(BackendServer.Req r) {
        Conversation c = conversation(r.segments.get(1));
        JsonArray messages = new JsonArray();
        for (Message m : c.messages) {
            boolean file = m.type.equals("PDF") || m.type.equals("URL");
            messages.add(obj("message_id", m.id, "conversationId", c.id, "role", m.role, "type", m.type,
                "content", m.content, "timestamp", m.timestamp, "image_path", m.imagePath,
                "typeFile", file ? m.type.toLowerCase(Locale.ROOT) : "", "status", "sent"));
        }
        return ok("OK", obj("user_id", c.userId, "conversation_name", c.name, "timestamp", c.timestamp,
            "id", c.id, "messages", messages));
    }

    private Conversation conversation(String id) {
        Conversation c = conversations.get(id);
        failIf(c == null, 404, "Conversation not found");
        return c;
    }

    private static JsonObject brief(Conversation c) {
        return obj("conversation_id", c.id, "timestamp", c.timestamp, "conversation_name", c.name);
    }

    private Message add(Conversation c, String role, String type, String content) {
        Message m = new Message(role, type, content, now());
        c.messages.add(m);
        c.timestamp = m.timestamp;
        return m;
    }

    // ---- chat, OCR, web and PDF ----

    private JsonObject chat(BackendServer.Req r, String provider) {
        JsonObject b = json(r);
        Conversation c = conversation(str(b, "conversation_id"));
        String question = str(b, "message").trim();
        byte[] image = str(b, "image_base64").isEmpty() ? null : decodeImage(str(b, "image_base64"));
        failIf(question.isEmpty() && image == null, 400, "Type a message first");
        String content = answer(question, str(b, "response_tone"), str(b, "response_length"), image,
            bool(b, "is_chat_with_document") ? c.documents : List.of(), provider);
        Message reply = answerToReplace(c, str(b, "message_id"));
        if (reply == null) {
            Message turn = add(c, "user", image == null ? "TEXT" : "IMAGE", question);
            turn.imagePath = image == null ? "" : "/images/chat/" + turn.id + ".png"; // served as a generated PNG
            reply = add(c, "assistant", "TEXT", content);
        } else {
            reply.content = content;
            reply.timestamp = now();
            c.timestamp = reply.timestamp;
        }
        return sealed("OK", obj("role", "assistant", "content", reply.content, "conversation_id", c.id,
            "conversation_name", c.name, "message_id", reply.id, "timestamp", reply.timestamp));
    }

    /** On re-ask: the given assistant message, or the answer right after the given user message. */
    private static Message answerToReplace(Conversation c, String messageId) {
        int at = IntStream.range(0, c.messages.size()).filter(i -> c.messages.get(i).id.equals(messageId)).findFirst().orElse(-1);
        if (at >= 0 && c.messages.get(at).role.equals("user")) {
            at++;
        }
        return at >= 0 && at < c.messages.size() && c.messages.get(at).role.equals("assistant") ? c.messages.get(at) : null;
    }

    /** The stand-in answer: built from the question and its settings, never a fixed text. */
    private static String answer(String question, String tone, String length, byte[] image, List<String> documents, String provider) {
        int words = question.isEmpty() ? 0 : question.split("\\s+").length;
        return "Stand-in answer (" + provider + " model).\n"
            + "You asked: \"" + question + "\" (" + words + (words == 1 ? " word" : " words") + ").\n"
            + "Tone: " + (tone.isEmpty() ? "default" : tone) + ", length: " + (length.isEmpty() ? "default" : length) + ".\n"
            + "Image attached: " + (image == null ? "no" : "yes, " + image.length + " bytes") + ".\n"
            + "Documents: " + (documents.isEmpty() ? "none" : String.join(", ", documents)) + ".";
    }

    private JsonObject ocr(BackendServer.Req r, String provider) {
        byte[] image = decodeImage(str(json(r), "image_base64"));
        String content = "Stand-in image reading (" + provider + " model): got an image of " + image.length
            + " bytes. No text recognition runs in this stand-in.";
        return sealed("OK", obj("role", "assistant", "content", content, "message_id", UUID.randomUUID().toString(),
            "timestamp", now()));
    }

    private JsonObject submitUrl(BackendServer.Req r) {
        String url = r.query("web_path").trim();
        Conversation c = conversation(r.query("conversation_id"));
        if (!looksReachable(url)) {
            return sealed("Unable to locate this website", obj("url", url, "group_id", ""));
        }
        add(c, "user", "URL", url);
        c.documents.add(url);
        return sealed("Website added", obj("url", url, "group_id", "web-" + UUID.randomUUID()));
    }

    /**
     * There is no DNS here, so a fixed rule stands in for "the site can be found": an http or https
     * URL (a bare host gets https://) whose host has a dot, ends in a label of two or more letters,
     * and has no label "invalid", "unknown" or "localhost". So https://site.invalid fails and
     * https://news.example.org/a passes.
     */
    static boolean looksReachable(String url) {
        String full = url.matches("(?i)[a-z][a-z0-9+.-]*://.*") ? url : "https://" + url;
        try {
            URI uri = new URI(full);
            String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
            List<String> labels = List.of((uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT)).split("\\."));
            return (scheme.equals("http") || scheme.equals("https")) && labels.size() > 1
                && labels.get(labels.size() - 1).matches("[a-z]{2,}")
                && !labels.contains("invalid") && !labels.contains("unknown") && !labels.contains("localhost");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private JsonObject submitPdf(BackendServer.Req r) {
        Conversation c = conversation(r.query("conversation_id"));
        BackendServer.Part part = BackendServer.multipart(r.contentType, r.body).get("file_list");
        failIf(part == null || part.data().length == 0, 400, "Attach a PDF file in the file_list part");
        failIf(part.data().length > MAX_PDF_BYTES, 413, "The file is larger than 10 MB");
        String name = part.filename().isEmpty() ? "document.pdf" : part.filename();
        add(c, "user", "PDF", name);
        c.documents.add(name);
        return sealed("File uploaded", obj("filename", name, "group_id", "pdf-" + UUID.randomUUID()));
    }

    private static byte[] decodeImage(String base64) {
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data);
            failIf(bytes.length == 0, 400, "No image was received");
            return bytes;
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "The image could not be read");
        }
    }

    // ---- users and sessions ----

    /** The id given in the path, query or body; if none, the user the access token names. */
    private String userId(BackendServer.Req r, String explicit) {
        String id = explicit.isEmpty() ? tokens.getOrDefault(r.token, "") : explicit;
        failIf(id.isEmpty(), 403, "Sign in, or send a user_id");
        return id;
    }

    /** As userId, but an app that sent the guest token and no id chats as the guest, apart from every user. */
    private String chatUser(BackendServer.Req r, String explicit) {
        return explicit.isEmpty() && r.guest ? GUEST : userId(r, explicit);
    }

    private static String segment(BackendServer.Req r, int index) {
        return index < r.segments.size() ? r.segments.get(index) : "";
    }

    /** A registered user: the access token's, else the given id, else the user_id query parameter. */
    private User knownUser(BackendServer.Req r, String id) {
        String userId = tokens.getOrDefault(r.token, id.isEmpty() ? r.query("user_id") : id);
        failIf(userId.isEmpty(), 403, "Your session has ended: sign in again");
        User user = users.get(userId);
        failIf(user == null, 404, "User not found");
        return user;
    }

    private void checkFree(User self, String email, String username) {
        failIf(!email.isEmpty() && users.values().stream().anyMatch(u -> u != self && u.email.equalsIgnoreCase(email)),
            1000, "This email is already registered");
        failIf(!username.isEmpty() && users.values().stream().anyMatch(u -> u != self && u.username.equalsIgnoreCase(username)),
            1001, "This username is already taken");
    }

    /** The account with this provider id, else the one with this email, else a new one. */
    private User socialUser(Predicate<User> sameAccount, String email, String username) {
        User user = users.values().stream().filter(sameAccount).findFirst()
            .or(() -> users.values().stream().filter(u -> !email.isEmpty() && u.email.equalsIgnoreCase(email)).findFirst())
            .orElse(null);
        if (user == null) {
            user = new User();
            user.email = email;
            user.username = username;
            users.put(user.id, user);
        }
        return user;
    }

    private static void fillBlank(User user, String fullName, String avatarUrl) {
        user.fullName = !user.fullName.isEmpty() ? user.fullName : fullName.isEmpty() ? user.username : fullName;
        user.avatarUrl = !user.avatarUrl.isEmpty() ? user.avatarUrl : avatarUrl;
    }

    private JsonObject session(User user) {
        String access = randomToken();
        tokens.put(access, user.id);
        return obj("access_token", access, "refresh_token", randomToken(), "token_type", "bearer",
            "user_info", obj("user_id", user.id, "full_name", user.fullName, "username", user.username,
                "email", user.email, "avatar_url", user.avatarUrl),
            "facebookUserId", user.facebookId);
    }

    private static JsonObject profile(User user) {
        return obj("email", user.email, "full_name", user.fullName, "username", user.username,
            "avatar_url", user.avatarUrl, "uuid", user.id);
    }

    private static boolean passwordMatches(User user, String password) {
        return !user.passwordHash.isEmpty() && user.passwordHash.equals(hash(user, password));
    }

    /** SHA-256 of the user's random id and the password, so no plain password is kept. */
    private static String hash(User user, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((user.id + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The claims of an ID token (the device has already verified it), or {} if unreadable. */
    private static JsonObject jwtClaims(String idToken) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---- helpers ----

    /** Strictly increasing epoch milliseconds, so sorting by time is stable within a millisecond. */
    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static void failIf(boolean condition, int code, String message) {
        if (condition) {
            throw new Fail(code, message);
        }
    }

    private static JsonObject json(BackendServer.Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            o.getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        return obj("code", code, "message", message, "data", data);
    }

    private static JsonObject ok(String message, JsonObject data) {
        return envelope(200, message, data);
    }

    /** A reply whose data is the encrypted JSON of the payload, as the app's ResBodyData expects. */
    private JsonObject sealed(String message, JsonObject data) {
        return envelope(200, message, new JsonPrimitive(SaltedAes.encrypt(gson.toJson(data), BackendServer.passphrase())));
    }

    /** A JSON object from key/value pairs; values may be strings, numbers, booleans, JSON or lists. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], toJson(pairs[i + 1]));
        }
        return o;
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof JsonElement e) {
            return e;
        } else if (value instanceof Number n) {
            return new JsonPrimitive(n);
        } else if (value instanceof Boolean b) {
            return new JsonPrimitive(b);
        } else if (value instanceof Collection<?> c) {
            JsonArray array = new JsonArray();
            c.forEach(item -> array.add(toJson(item)));
            return array;
        }
        return new JsonPrimitive(value == null ? "" : value.toString());
    }
}
