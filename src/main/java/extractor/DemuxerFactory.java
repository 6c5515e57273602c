package extractor;

import android.net.Uri;

import java.util.Map;

/** Gives the demuxers to try for a stream, handed in by the caller. */
public interface DemuxerFactory {
    Demuxer[] create(Uri uri, Map headers);
}
