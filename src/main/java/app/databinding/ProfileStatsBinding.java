/*
 * Abstract binding that holds four text views, named for a name, age, gender and city, and
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView ageText;
    public final TextView genderText;
    public final TextView cityText;

    public ProfileStatsBinding(Object lock, View root, TextView nameText, TextView ageText, TextView genderText, TextView cityText) {
        // Passes 0 as the count of observed local fields.
        super(lock, root, 0);
        this.nameText = nameText;
        this.ageText = ageText;
        this.genderText = genderText;
        this.cityText = cityText;
    }
}
