/*
 * Polls itself on contents.handler: each run checks six requestDone slots against six failure
 * flags, then either calls finishUpdate once or posts itself again half a second later. While any
 * request is neither done nor failed, it keeps rescheduling without end.
 */
package tasks;

import com.galdano.seven.updatecontents.XCUpdateContents;

/**
 * Code 0: waits on the main thread until each of the six content requests is stored or has
 * failed, then ends the update.
 */
public final class UpdateTask implements Runnable {
    public final XCUpdateContents contents;
    public final int code;

    public UpdateTask(XCUpdateContents contents, int code) {
        this.contents = contents;
        this.code = code;
    }

    @Override
    public void run() {
        boolean[] done = contents.requestDone;
        // A request counts as settled when it is done or when it failed: five done and the sixth
        // failed still finishes. requestDone must hold at least six entries.
        if ((done[0] || contents.firstRequestFailed) && (done[1] || contents.secondRequestFailed) && (done[2] || contents.thirdRequestFailed)
                && (done[3] || contents.fourthRequestFailed) && (done[4] || contents.fifthRequestFailed) && (done[5] || contents.sixthRequestFailed)) {
            XCUpdateContents.finishUpdate(contents);
        } else {
            // The first run must be posted by the caller; after that each check waits 500 ms.
            contents.handler.postDelayed(this, 500);
        }
    }
}
