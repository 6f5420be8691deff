/*
 * An ImageView that chooses its picture when constructed: the first of two cache files that
 * exists, otherwise a bundled drawable. The drawable is also used if loading throws. loadImage is
 * public, so callers can repeat the choice after the cache files change.
 */
package com.galdano.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galdano.seven.R;

import java.io.File;

import strings.StringDecoder;

public class mRTXViewBG extends ImageView {
    /**
     * These fields belong to each instance, so loadImage draws into the view it is called on.
     */
    public Context mContext;

    /**
     * Holds this view itself; every constructor sets it before init runs.
     */
    private ImageView mImageView;

    public mRTXViewBG(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        loadImage();
    }

    public void loadImage() {
        try {
            File cacheDir = mContext.getCacheDir();
            File oldFile = new File(cacheDir, StringDecoder.decode("ScKit-b85d183b8e23450151e00e9aca283070", "ScKit-90b5d5dd766374eb"));
            File DFile = new File(cacheDir, StringDecoder.decode("ScKit-aeff43bb7576e7d61038d9e8104566b1", "ScKit-90b5d5dd766374eb"));

            // Only existence is checked, and the first file wins whenever it exists.
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // view blank rather than reaching the drawable.
            if (oldFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(myBitmap);
            } else if (DFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(DFile));
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.xayroom);
            }
        } catch (Exception e) {
            mImageView.setImageResource(R.drawable.xayroom);
        }
    }

}
