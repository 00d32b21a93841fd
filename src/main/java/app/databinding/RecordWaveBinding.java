/*
 * Abstract binding that holds a wave view, an avatar and two constraint layouts in final fields,
 * each set once from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.recorder.RecordWaveView;

public abstract class RecordWaveBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final ConstraintLayout recorderLayout;

  public final ConstraintLayout tipLayout;

  public final RecordWaveView waveView;

  /**
   * The wave view comes first in the parameters but not in the field declarations. The two
   * ConstraintLayout parameters share a type, so swapping them still compiles.
   */
  public RecordWaveBinding(Object _bindingComponent, View _root, RecordWaveView waveView,
      RoundedImageView avatar, ConstraintLayout recorderLayout, ConstraintLayout tipLayout) {
    super(_bindingComponent, _root, 0);
    this.waveView = waveView;
    this.avatar = avatar;
    this.recorderLayout = recorderLayout;
    this.tipLayout = tipLayout;
  }
}
