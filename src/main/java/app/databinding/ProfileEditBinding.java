/*
 * Abstract holder for the twenty-three views of a profile-editing layout: six TextViews, an
 * EditTextWorkAround input, two RoundedImageViews, seven LinearLayout rows and seven RadioButtons.
 * Every field is final, so a subclass must supply each view at construction time. The class binds
 * no variable, and the superclass tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;

public abstract class ProfileEditBinding extends ViewDataBinding
  {
  // views
  public final android.widget.TextView titleText;
  public final EditTextWorkAround editInput;
  public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatarImage;
  public final android.widget.LinearLayout optionRowOne;
  public final android.widget.LinearLayout optionRowTwo;
  public final android.widget.LinearLayout optionRowThree;
  public final android.widget.LinearLayout optionRowFour;
  public final android.widget.LinearLayout optionRowFive;
  public final android.widget.LinearLayout optionRowSix;
  public final android.widget.LinearLayout optionRowSeven;
  /**
   * This second RoundedImageView is the eleventh constructor argument, coming after the seven rows
   * rather than next to avatarImage.
   */
  public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView coverImage;
  public final android.widget.TextView summaryText;
  /**
   * The radio buttons are plain references here; this class sets no listeners or checked state on
   * them.
   */
  public final android.widget.RadioButton radioOption1;
  public final android.widget.RadioButton radioOption2;
  public final android.widget.RadioButton radioOption3;
  public final android.widget.RadioButton radioOption4;
  public final android.widget.RadioButton radioOption5;
  public final android.widget.RadioButton radioOption6;
  public final android.widget.RadioButton radioOption7;
  public final android.widget.TextView labelOne;
  public final android.widget.TextView labelTwo;
  public final android.widget.TextView labelThree;
  public final android.widget.TextView labelFour;


  /**
   * The twenty-three parameters come in a fixed order with long same-typed runs (seven
   * LinearLayouts, seven RadioButtons, four trailing TextViews), so a swapped argument compiles
   * silently and binds the wrong view to a field.
   */
  public ProfileEditBinding(Object _bindingComponent, View _root, android.widget.TextView titleText
      , EditTextWorkAround editInput
      , com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatarImage
      , android.widget.LinearLayout optionRowOne
      , android.widget.LinearLayout optionRowTwo
      , android.widget.LinearLayout optionRowThree
      , android.widget.LinearLayout optionRowFour
      , android.widget.LinearLayout optionRowFive
      , android.widget.LinearLayout optionRowSix
      , android.widget.LinearLayout optionRowSeven
      , com.lanreto.livechat.ui.widgets.drawable.RoundedImageView coverImage
      , android.widget.TextView summaryText
      , android.widget.RadioButton radioOption1
      , android.widget.RadioButton radioOption2
      , android.widget.RadioButton radioOption3
      , android.widget.RadioButton radioOption4
      , android.widget.RadioButton radioOption5
      , android.widget.RadioButton radioOption6
      , android.widget.RadioButton radioOption7
      , android.widget.TextView labelOne
      , android.widget.TextView labelTwo
      , android.widget.TextView labelThree
      , android.widget.TextView labelFour
      )
    {
    // Passing zero local fields means no onFieldChange tracking is set up for this binding.
    super(_bindingComponent, _root, 0);
    // Each parameter goes to the field of the same name; because the fields are final, this
    // constructor is the only place they can be set.
    this.titleText = titleText;
    this.editInput = editInput;
    this.avatarImage = avatarImage;
    this.optionRowOne = optionRowOne;
    this.optionRowTwo = optionRowTwo;
    this.optionRowThree = optionRowThree;
    this.optionRowFour = optionRowFour;
    this.optionRowFive = optionRowFive;
    this.optionRowSix = optionRowSix;
    this.optionRowSeven = optionRowSeven;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioOption5 = radioOption5;
    this.radioOption6 = radioOption6;
    this.radioOption7 = radioOption7;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
  }
