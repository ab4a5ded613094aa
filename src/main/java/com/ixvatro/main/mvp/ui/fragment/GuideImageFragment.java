/*
 * Plays each page's fade at most once per fragment instance. The fade can start from onResume when
 * the page is already marked visible, or from setUserVisibleHint when the page is already resumed,
 * so it runs whichever way the two events are ordered. The animated flag stops the second path
 * from repeating it. The arguments must supply position, count and imgResId. Both the go click and
 * the fade's end reach the host only if the activity implements OnAnimListener.
 */
package com.ixvatro.main.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvatro.main.R;
import com.ixvatro.main.mvp.ui.activity.OnAnimListener;

/**
 * One guide page: its image fades in when the page is shown, and the end of the fade is reported
 * to the host so it can move on. The last page has the button that leaves the guide.
 */
public class GuideImageFragment extends Fragment {
    /**
     * Fade length in milliseconds, that is 1.5 seconds.
     */
    private static final long ANIM_DURATION = 1500;

    private int position;
    private int count;
    private ImageView imageView;
    /**
     * Set once and never reset, so coming back to a page does not replay its fade.
     */
    private boolean animated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_guide, container, false);
        Bundle args = getArguments();
        // Missing int keys read as 0. With count 4, the go button shows only at position 3; with
        // count absent, 0 never equals -1, so the button stays hidden.
        position = args.getInt("position");
        count = args.getInt("count");
        imageView = view.findViewById(R.id.guide_image);
        imageView.setImageResource(args.getInt("imgResId"));
        View go = view.findViewById(R.id.guide_go);
        go.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
        go.setOnClickListener(v -> {
            // Without an OnAnimListener host, including after detach when getActivity() is null,
            // the click does nothing.
            if (getActivity() instanceof OnAnimListener) {
                ((OnAnimListener) getActivity()).onAnimClickGo();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startAnim();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            startAnim();
        }
    }

    private void startAnim() {
        // imageView is null before onCreateView, so a visibility hint that arrives earlier is
        // ignored. The later onResume starts the fade instead, and the flag is still false at that
        // point.
        if (animated || imageView == null) {
            return;
        }
        animated = true;
        // Starts from 30% opacity rather than from fully transparent.
        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1f);
        fadeIn.setDuration(ANIM_DURATION);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reports this page's position. If the fragment was detached before the fade
                // ended, nothing is reported.
                if (getActivity() instanceof OnAnimListener) {
                    ((OnAnimListener) getActivity()).onAnimEnd(position);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(fadeIn);
    }
}
