package ts;

import android.util.SparseArray;

import app.bridge.PluginHandler;

/** Transport stream state: payload readers by PID, starting with the program association reader on PID 0. */
public final class TsParser {
    public final SparseArray payloadReaders = new SparseArray();
    public final int mode;
    public int remainingPmts;

    public TsParser(int mode) {
        this.mode = mode;
        payloadReaders.put(0, new SectionReader(new PluginHandler(this)));
    }
}
