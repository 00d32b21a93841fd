/*
 * Loads the URL given as the imageUrl argument into the fragment's image view during view setup.
 * initView reads the arguments without a null check, so the fragment must be created with them.
 */
package app.videocall;

import com.lanreto.live.chat.R;

import fragment.BaseFragment;
import app.databinding.ImageBinding4;
import helpers.GiftPayChecker;

public class ImageViewerFragment extends BaseFragment<ImageBinding4> {

    public static final int DEFAULT_VALUE = 0;


    @Override public final void initView() {
        String imageUrl = getArguments().getString("imageUrl");
        GiftPayChecker.loadImage(binding.imageView, imageUrl);
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_image;
    }
}
