package pmt;

import extract.OutputSink;
import mediautil.ParsableBytes;
import mediautil.Timestamps;
import ts.SectionPayloadHandler;
import ts.TrackIds;
import ts.TsParser;

/** Reader of the program map on one PID; the map's tracks are not used by this library. */
public final class PmtReader implements SectionPayloadHandler {
    public final TsParser parser;
    public final int pid;

    public PmtReader(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }

    @Override
    public void init(Timestamps timestamps, OutputSink output, TrackIds trackIds) {}

    @Override
    public void consume(ParsableBytes section) {}
}
