/*
 * Binds the views of the activity_com_content layout to typed fields so callers can reach them
 * without repeated lookups. A caller gets an instance from an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves all seventeen child views and either builds the binding from them or throws on the
 * first one it can't find, so every public field is non-null once an instance exists. getRoot
 * returns the same ConstraintLayout that bind received.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.markdownview.MarkdownView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welsalio.bigtreehealth.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is assigned once, in the private constructor, and bind is the only caller of that
 * constructor.
 */
public final class ActivityComContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btPdf;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final CircleImageView ivAdUser;

  @NonNull
  public final ImageView ivImgUrl;

  @NonNull
  public final LinearLayout llLoginView;

  @NonNull
  public final ConstraintLayout llVideo;

  @NonNull
  public final MarkdownView mvArticleContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvArticleDate;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvArticleRead;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View view20;

  @NonNull
  public final YouTubePlayerView wvVideo;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private ActivityComContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
      @NonNull Button btPdf, @NonNull Button btRegister, @NonNull CircleImageView ivAdUser,
      @NonNull ImageView ivImgUrl, @NonNull LinearLayout llLoginView,
      @NonNull ConstraintLayout llVideo, @NonNull MarkdownView mvArticleContent,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvArticleDate,
      @NonNull TextView tvArticleName, @NonNull TextView tvArticleRead,
      @NonNull TextView tvArticleTitle, @NonNull PlayerView videoView, @NonNull View view20,
      @NonNull YouTubePlayerView wvVideo) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btPdf = btPdf;
    this.btRegister = btRegister;
    this.ivAdUser = ivAdUser;
    this.ivImgUrl = ivImgUrl;
    this.llLoginView = llLoginView;
    this.llVideo = llVideo;
    this.mvArticleContent = mvArticleContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleName = tvArticleName;
    this.tvArticleRead = tvArticleRead;
    this.tvArticleTitle = tvArticleTitle;
    this.videoView = videoView;
    this.view20 = view20;
    this.wvVideo = wvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityComContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not the
    // parent, then attaches by hand if asked. A non-null parent still supplies the LayoutParams
    // for the root. Passing attachToParent true with a null parent ends in a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_com_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id to exist below rootView. There is no partial binding: one missing
   * view makes the whole call throw.
   */
  @NonNull
  public static ActivityComContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and id always holds the id being searched. When a
    // lookup returns null, the break leaves the labeled block with id still naming the missing
    // view.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_pdf;
      Button btPdf = ViewBindings.findChildViewById(rootView, id);
      if (btPdf == null) {
        break missingId;
      }

      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.iv_ad_user;
      CircleImageView ivAdUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAdUser == null) {
        break missingId;
      }

      id = R.id.iv_img_url;
      ImageView ivImgUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUrl == null) {
        break missingId;
      }

      id = R.id.ll_login_view;
      LinearLayout llLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.ll_video;
      ConstraintLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.mv_article_content;
      MarkdownView mvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (mvArticleContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_date;
      TextView tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_article_read;
      TextView tvArticleRead = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleRead == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.wv_video;
      YouTubePlayerView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded.
      return new ActivityComContentBinding((ConstraintLayout) rootView, btLogin, btPdf, btRegister,
          ivAdUser, ivImgUrl, llLoginView, llVideo, mvArticleContent, toolbar, toolbarTitle,
          tvArticleDate, tvArticleName, tvArticleRead, tvArticleTitle, videoView, view20, wvVideo);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // tv_article_read produces a message ending in a name of the form package:id/tv_article_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
