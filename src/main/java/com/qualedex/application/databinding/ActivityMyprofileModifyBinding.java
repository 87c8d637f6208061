/*
 * Gives typed access to the views of the activity_myprofile_modify layout, which holds inputs,
 * labels, row containers and a sex choice. inflate builds the tree, bind fetches thirty-three
 * required children by id in a fixed order, and the private constructor stores them together with
 * the root. bind either returns an instance whose fields are all non-null or throws, naming the
 * first id it could not find. The same instance's fields all point into the single tree that
 * getRoot returns.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.k3.bao66.R;

public final class ActivityMyprofileModifyBinding implements ViewBinding {
  /**
   * Outermost view. bind casts the root it is given to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The EditText fields are the editable inputs. Each is found by its own id, separate from the
   * TextView labels beside it, such as tvAddress.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNetstore;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Bound from R.id.layoutBrande, spelled exactly like the id.
   */
  @NonNull
  public final LinearLayout layoutBrande;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutModifyTips;

  /**
   * The only row container typed as ConstraintLayout. The other layout fields are LinearLayouts.
   * If the layout element changes type, this field, the constructor parameter and the local in
   * bind must all change together.
   */
  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final LinearLayout layoutNetstore;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutSex;

  /**
   * rbBoy and rbGirl are bound by their own ids, not reached through rgSex. Code reads them
   * directly or through the group's checked id.
   */
  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvAddress;

  /**
   * Bound from R.id.tvBrand, which is not the tv_brand id used by the profile display layout.
   */
  @NonNull
  public final TextView tvBrand;

  /**
   * Bound from R.id.tv_email. Ids in this layout mix snake case and camel case, for example
   * tv_email, tvPhone and tv_netstore, so field names don't show which spelling to search.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMerchantModifyTips;

  @NonNull
  public final TextView tvModifyTips;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from R.id.tvNameModifyCount. Like tvNameModifyWait, it is a plain TextView that holds
   * whatever text code sets on it.
   */
  @NonNull
  public final TextView tvNameModifyCount;

  @NonNull
  public final TextView tvNameModifyWait;

  @NonNull
  public final TextView tvNetstore;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so only bind builds instances, after checking that each argument is non-null. The
   * long positional list has many same-typed neighbours, so its order must match the call in bind
   * exactly.
   */
  private ActivityMyprofileModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etBrand, @NonNull EditText etEmail,
      @NonNull EditText etName, @NonNull EditText etNetstore, @NonNull EditText etPhone,
      @NonNull EditText etQq, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutBrande, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutModifyTips, @NonNull ConstraintLayout layoutName,
      @NonNull LinearLayout layoutNetstore, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutQq, @NonNull LinearLayout layoutSex, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGirl, @NonNull RadioGroup rgSex, @NonNull TextView tvAddress,
      @NonNull TextView tvBrand, @NonNull TextView tvEmail,
      @NonNull TextView tvMerchantModifyTips, @NonNull TextView tvModifyTips,
      @NonNull TextView tvName, @NonNull TextView tvNameModifyCount,
      @NonNull TextView tvNameModifyWait, @NonNull TextView tvNetstore,
      @NonNull TextView tvPhone, @NonNull TextView tvQq, @NonNull TextView tvSex,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etBrand = etBrand;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNetstore = etNetstore;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.layoutAddress = layoutAddress;
    this.layoutBrande = layoutBrande;
    this.layoutEmail = layoutEmail;
    this.layoutModifyTips = layoutModifyTips;
    this.layoutName = layoutName;
    this.layoutNetstore = layoutNetstore;
    this.layoutPhone = layoutPhone;
    this.layoutQq = layoutQq;
    this.layoutSex = layoutSex;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rgSex = rgSex;
    this.tvAddress = tvAddress;
    this.tvBrand = tvBrand;
    this.tvEmail = tvEmail;
    this.tvMerchantModifyTips = tvMerchantModifyTips;
    this.tvModifyTips = tvModifyTips;
    this.tvName = tvName;
    this.tvNameModifyCount = tvNameModifyCount;
    this.tvNameModifyWait = tvNameModifyWait;
    this.tvNetstore = tvNetstore;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout. This is the outermost view of the
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMyprofileModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case, so the inflater returns the new root, which
    // bind needs, rather than the parent. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_myprofile_modify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return, leaving
    // id set to the id that failed. For example, if the first four lookups succeed but etName is
    // missing, id is R.id.etName when control reaches the throw.
    missingId: {
      id = R.id.btnSubmit;
      // Returns null if no view with this id is under the root. A view of another type with this
      // id causes a ClassCastException at this assignment, not a null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBrand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNetstore;
      EditText etNetstore = ViewBindings.findChildViewById(rootView, id);
      if (etNetstore == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBrande;
      LinearLayout layoutBrande = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrande == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutModifyTips;
      LinearLayout layoutModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyTips == null) {
        break missingId;
      }

      id = R.id.layout_name;
      // Typed as ConstraintLayout, so the element with R.id.layout_name must be one. A
      // LinearLayout there would fail with a ClassCastException, not with the missing-view
      // exception.
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutNetstore;
      LinearLayout layoutNetstore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetstore == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layoutSex;
      LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.rbBoy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rbGirl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      // The group is fetched after its two buttons, so a missing rg_sex is reported only if rbBoy
      // and rbGirl were both found.
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMerchantModifyTips;
      TextView tvMerchantModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantModifyTips == null) {
        break missingId;
      }

      id = R.id.tvModifyTips;
      TextView tvModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameModifyCount;
      TextView tvNameModifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModifyCount == null) {
        break missingId;
      }

      id = R.id.tvNameModifyWait;
      TextView tvNameModifyWait = ViewBindings.findChildViewById(rootView, id);
      if (tvNameModifyWait == null) {
        break missingId;
      }

      id = R.id.tv_netstore;
      TextView tvNetstore = ViewBindings.findChildViewById(rootView, id);
      if (tvNetstore == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast requires a LinearLayout
      // root.
      return new ActivityMyprofileModifyBinding((LinearLayout) rootView, btnSubmit, etAddress,
          etBrand, etEmail, etName, etNetstore, etPhone, etQq, layoutAddress, layoutBrande,
          layoutEmail, layoutModifyTips, layoutName, layoutNetstore, layoutPhone, layoutQq,
          layoutSex, rbBoy, rbGirl, rgSex, tvAddress, tvBrand, tvEmail, tvMerchantModifyTips,
          tvModifyTips, tvName, tvNameModifyCount, tvNameModifyWait, tvNetstore, tvPhone, tvQq,
          tvSex, tvUsername);
    }
    // Resolves the failed id to its resource name for the message. Only the first missing view is
    // named, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
