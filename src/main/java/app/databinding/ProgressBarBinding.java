/*
 * Abstract binding that exposes a single ContentLoadingProgressBar from its layout. It tracks no
 * observable fields and holds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarBinding(Object obj, View view, ContentLoadingProgressBar contentLoadingProgressBar) {
        super(obj, view, 0);
        this.progressBar = contentLoadingProgressBar;
    }
}
