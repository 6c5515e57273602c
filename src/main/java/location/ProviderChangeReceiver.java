package location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import channel.EventSink;

/** Sends whether location is enabled to the sink each time the location providers change. */
public final class ProviderChangeReceiver extends BroadcastReceiver {
    private final EventSink events;

    public ProviderChangeReceiver(EventSink events) {
        this.events = events;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        events.success(context.getSystemService(LocationManager.class).isLocationEnabled());
    }
}
