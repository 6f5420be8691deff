/*
 * An ImageView that loads its picture from its constructors. It shows the first of two cache files
 * that exists, or else a bundled drawable, which is also used when loading throws. The public
 * loadImage can be called again to refresh the picture from the cache.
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

public class mRTXViewVod extends ImageView {

    /**
     * These fields belong to each instance, so loadImage draws into the view it is called on.
     */
    public Context mContext;
    /**
     * Always this view, assigned in each constructor before init.
     */
    private ImageView mImageView;

    public mRTXViewVod(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewVod(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewVod(Context context, AttributeSet attrs, int defStyleAttr) {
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
            File oldFile = new File(cacheDir, StringDecoder.decode("ScKit-6a33ba46301c926ab6ae2449da197690", "ScKit-84587c832a6d2e18"));
            File DFile = new File(cacheDir, StringDecoder.decode("ScKit-747c93da7048c4c867ddde141596e80b", "ScKit-84587c832a6d2e18"));

            // The second file is tried only when the first is missing. A file that exists but
            // fails to decode gives a null bitmap and an empty view, not the drawable.
            if (oldFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(oldFile));
                mImageView.setImageBitmap(myBitmap);
            } else if (DFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(String.valueOf(DFile));
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.vodxwin);
            }
        } catch (Exception e) {
            mImageView.setImageResource(R.drawable.vodxwin);
        }
    }
}
