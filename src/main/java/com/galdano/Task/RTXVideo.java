/*
 * A VideoView that, from every constructor, copies a bundled video asset into the cache through
 * FileCopyTask. Once the copy succeeds, it plays that file without playback controls. Playback
 * starts when the player is prepared, and the end of playback is forwarded to one listener of this
 * class's own callback type.
 */
package com.galdano.Task;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.File;

import strings.StringDecoder;

public class RTXVideo extends VideoView {

    private OnCompletionListener completionListener;

    public RTXVideo(Context context) {
        super(context);
        copyFile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        copyFile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        copyFile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        copyFile(context);
    }

    /**
     * Public, so it can be run again. A later call finds the cached file, succeeds at once and
     * sets the video path again.
     */
    public void copyFile(Context context) {
        String fileName = StringDecoder.decode("ScKit-71aa4ec40a089516883ca45e53c18b3e", "ScKit-172b68ac73e70919");
        FileCopyTask fileCopyTask = new FileCopyTask(context, fileName, new FileCopyTask.FileCopyListener() {
            @Override
            public void onFileCopyComplete(boolean success) {
                if (success) {
                    // This runs on the main thread from onPostExecute, so view calls need no
                    // thread switch. On failure the view stays empty.
                    setDefaultVideo(context);
                }
            }
        });
        fileCopyTask.execute();
    }

    private void setDefaultVideo(Context context) {
        File cacheDir = context.getCacheDir();
        File videoFile = new File(cacheDir, StringDecoder.decode("ScKit-71aa4ec40a089516883ca45e53c18b3e", "ScKit-172b68ac73e70919"));
        String videoPath = videoFile.getAbsolutePath();

        setVideoPath(videoPath);
        setMediaController(null);

        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                start();
            }
        });

        // The argument is a MediaPlayer listener, so this reaches VideoView's method, not the
        // overload below that takes this class's interface.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses only the size part of each spec and ignores the video's aspect ratio. For example,
        // a 1080 by 600 spec yields a 1080 by 600 view whatever the video's shape.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Keeps one listener and replaces any earlier one. It is read when playback completes, so it
     * may be set before or after the copy finishes.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
