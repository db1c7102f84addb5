/*
 * Full-screen, untitled host that plays a list of videos in a VideoPlayerFragment2. start packs
 * the list, the start index and the comment flag into the Intent. createNewFragment copies the
 * same three keys into the fragment's arguments, defaulting to index 0 and no comment screen.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.work.mine.base.BaseFragment;
import com.work.mine.base.SingleFragmentActivity;
import com.work.mine.entity.VideoEbo;

import java.io.Serializable;
import java.util.List;

public class VideoPlayerActivity extends SingleFragmentActivity {


    public static void start(Context context, List<VideoEbo> data, int pos, boolean showComment) {
        Intent it = new Intent(context, VideoPlayerActivity.class);
        // The list has to be Serializable, for example an ArrayList, or this cast throws.
        it.putExtra("data", (Serializable) data);
        it.putExtra("pos", pos);
        it.putExtra("showComment", showComment);
        context.startActivity(it);
    }

    @Override
    public BaseFragment createNewFragment() {

        Bundle bundle = new Bundle();

        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putInt("pos", getIntent().getIntExtra("pos", 0));
        bundle.putBoolean("showComment", getIntent().getBooleanExtra("showComment", false));

        VideoPlayerFragment2 videoPlayerFragment2 = new VideoPlayerFragment2();

        videoPlayerFragment2.setArguments(bundle);

        return videoPlayerFragment2;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String title() {
        return "";
    }
}
