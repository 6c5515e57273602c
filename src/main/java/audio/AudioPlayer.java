package audio;

import android.content.Context;
import channel.Messenger;
import java.util.List;
import java.util.Map;

/** One platform player: it holds its method channel on the messenger until disposed (no real audio). */
public final class AudioPlayer {
    public static final Object LOCK = new Object();

    private final Messenger messenger;
    private final String channel;

    public AudioPlayer(Context context, Messenger messenger, String id, Map loadConfiguration, List audioEffects, Boolean offloadScheduling) {
        this.messenger = messenger;
        this.channel = "audio.methods." + id;
        // No player method is available here: each call is answered as not implemented (null reply).
        messenger.setMessageHandler(channel, (message, reply) -> reply.reply(null));
    }

    public void dispose() {
        messenger.setMessageHandler(channel, null);
    }
}
