/*
 * Abstract binding that holds a material object and five boolean display flags; it declares no
 * views, and subclasses implement each flag setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;

public abstract class MaterialBinding extends ViewDataBinding {
  public boolean showBadge;
  
  public boolean showDivider;
  
  public boolean showImage;
  
  public boolean showMore;
  
  public boolean showText;
  
  /**
   * No setter is declared here, so this field is assigned directly and no rebind follows from the
   * assignment.
   */
  public VCProto$Material material;
  
  /**
   * Takes the root view first and the binding component second.
   */
  public MaterialBinding(View paramView, Object paramObject) {
    super(paramObject, paramView, 0);
  }
  
  public abstract void setShowBadge(boolean paramBoolean);
  
  public abstract void setShowDivider(boolean paramBoolean);
  
  public abstract void setShowImage(boolean paramBoolean);
  
  public abstract void setShowMore(boolean paramBoolean);
  
  public abstract void setShowText(boolean paramBoolean);
}
