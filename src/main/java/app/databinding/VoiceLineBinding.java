/*
 * Abstract data binding for a voice line layout with a progress bar, a root ConstraintLayout and a
 * VoiceLineView, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.recorder.VoiceLineView;

public abstract class VoiceLineBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  
  public final ConstraintLayout rootLayout;
  
  public final VoiceLineView voiceLineView;
  
  /**
   * Views are assigned by parameter position: progress bar, then root layout, then voice line
   * view.
   */
  public VoiceLineBinding(Object paramObject, View paramView, ProgressBar paramProgressBar, ConstraintLayout paramConstraintLayout, VoiceLineView paramVoiceLineView) {
    super(paramObject, paramView, 0);
    this.progressBar = paramProgressBar;
    this.rootLayout = paramConstraintLayout;
    this.voiceLineView = paramVoiceLineView;
  }
}
