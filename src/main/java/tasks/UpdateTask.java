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
        XCUpdateContents c = contents;
        boolean[] done = c.requestDone;
        if ((done[0] || c.firstRequestFailed) && (done[1] || c.secondRequestFailed) && (done[2] || c.thirdRequestFailed)
                && (done[3] || c.fourthRequestFailed) && (done[4] || c.fifthRequestFailed) && (done[5] || c.sixthRequestFailed)) {
            XCUpdateContents.finishUpdate(c);
        } else {
            c.handler.postDelayed(this, 500);
        }
    }
}
