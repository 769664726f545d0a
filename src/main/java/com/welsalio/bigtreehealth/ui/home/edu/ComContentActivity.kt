/*
 * Shows one article for the id passed in the ArticleID extra, and adds its PDF link and video for
 * logged-in users. onCreate saves the id into SysApplication. Each onResume runs setViewModel,
 * which switches between the login prompt and the content area and then calls getDetail with that
 * stored id. getDetail fetches the article over Retrofit and fills the views in its callback,
 * picking a YouTube player or an ExoPlayer for the video. Leaving through the toolbar or the back
 * key returns RESULT_OK with this activity's intent.
 */
package com.welsalio.bigtreehealth.ui.home.edu

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.CityPickerDialog
import br.tiagohm.markdownview.MarkdownView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.welsalio.bigtreehealth.R
import com.welsalio.bigtreehealth.application.SysApplication
import com.welsalio.bigtreehealth.base.BaseActivity
import com.welsalio.bigtreehealth.data.ModelData
import com.welsalio.bigtreehealth.ui.LoginActivity
import com.welsalio.bigtreehealth.ui.home.member.ClauseActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
class ComContentActivity : BaseActivity() {
    /**
     * Set only in onCreate when the ArticleID extra is present; onActivityResult reads it.
     */
    private lateinit var articleId:String
    /**
     * Holds the ExoPlayer built in getDetail so it can be released before a new one is built and
     * when the activity is destroyed.
     */
    private var videoPlayer: Player? = null
    /**
     * Requests the article detail for AID and fills the screen asynchronously; nothing changes
     * until the callback runs, and a failed call is ignored.
     */
    private fun getDetail(AID:String){
        val params = HashMap<String, String>()


        params[getString(R.string.ArticleID)] = AID



        getApiInterface().healthCaseDetail(params).enqueue(object :
            Callback<ModelData.ArticleDetailRes> {
            override fun onFailure(call: Call<ModelData.ArticleDetailRes>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ModelData.ArticleDetailRes>,
                response: Response<ModelData.ArticleDetailRes>
            ) {
                val statusCode = response.code()
                // The views are filled only when both the HTTP code and the statusCode in the body
                // are 200. A non-200 HTTP code or a null body does nothing, while a body with any
                // other statusCode is shown as JSON in an error dialog.
                if(statusCode==200) {
                    val res = response.body()
                    if (res !== null) {
                        res.statusCode.let {
                            if (it == 200) {
                                val data = response.body()!!.data
                                // Only the image load is guarded by isActivityDestroyed; the text
                                // and media setup below run either way.
                                if (!CityPickerDialog().isActivityDestroyed(this@ComContentActivity)) {
                                    Glide.with(this@ComContentActivity)
                                        .load(data.imageUrl)
                                        .into(findViewById<ImageView>(R.id.iv_img_url))
                                }

                                findViewById<TextView>(R.id.tv_article_name).text = data.author
                                findViewById<TextView>(R.id.tv_article_date).text = data.updateDate
                                findViewById<TextView>(R.id.tv_article_title).text = data.title
                                // Each newline becomes an HTML break before rendering, so "a\nb"
                                // displays as two lines instead of being joined by Markdown into
                                // one paragraph.
                                data.content = data.content.replace("\n", "<br>")
                                findViewById<MarkdownView>(R.id.mv_article_content).loadMarkdown(data.content)
                                // The click count is passed as the argument of the look_count
                                // string resource.
                                findViewById<TextView>(R.id.tv_article_read).text = getString(R.string.look_count,data.click.toString())

                                // Guests get only the text; the PDF button and the video are set
                                // up just for a logged-in user.
                                if (isLogin()) {
                                    // Any videoUrl containing ".pdf" anywhere counts as a PDF, so
                                    // "doc.pdf?v=1" matches; the button opens PDFViewerActivity
                                    // with that URL in the pdf_url extra.
                                    if (data.videoUrl?.contains(".pdf") == true) {

                                        findViewById<Button>(R.id.bt_pdf).visibility = View.VISIBLE
                                        findViewById<Button>(R.id.bt_pdf).setOnClickListener {
                                            val intent = Intent(
                                                this@ComContentActivity,
                                                PDFViewerActivity::class.java
                                            )
                                            intent.putExtra(
                                                getString(R.string.pdf_url),
                                                data.videoUrl
                                            )
                                            startActivity(intent)
                                        }
                                    } else {
                                        findViewById<Button>(R.id.bt_pdf).visibility = View.GONE
                                    }

                                    // YTUrl drives the video: a value containing "youtube" goes to
                                    // the YouTube view, any other value is played as a media URI
                                    // by ExoPlayer, and null shows no video.
                                    if (data.YTUrl != null) {

                                        if (data.YTUrl!!.contains("youtube")) {
                                            findViewById<YouTubePlayerView>(R.id.wv_video).visibility=View.VISIBLE
                                            // Strip the watch URL prefix to get the video id
                                            var vid=data.YTUrl!!
                                            vid=vid.replace("https://www.youtube.com/watch?v=","")
                                            // Registering the view as a lifecycle observer lets
                                            // the library pause and release it along with the
                                            // activity.
                                            lifecycle.addObserver(findViewById<YouTubePlayerView>(
                                                R.id.wv_video))
                                            findViewById<YouTubePlayerView>(
                                                R.id.wv_video).addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                                    super.onReady(youTubePlayer)
                                                    // The player is only handed over once it is ready,
                                                    // so the video is loaded here, starting at 0
                                                    // seconds.
                                                    youTubePlayer.loadVideo(
                                                        vid,
                                                        0f
                                                    )
                                                }
                                            })
                                        }else{


                                            findViewById<PlayerView>(R.id.video_view).visibility=View.VISIBLE
                                            // getDetail can run on every resume, so the previous
                                            // player is released first and the field then points
                                            // at the newest one.
                                            videoPlayer?.release()
                                            val player: Player = ExoPlayer.Builder(this@ComContentActivity).build()
                                            videoPlayer = player
                                            findViewById<PlayerView>(
                                                R.id.video_view).player = player
                                            val mediaItem: MediaItem =
                                                MediaItem.fromUri(data.YTUrl!!)
                                            player.setMediaItem(mediaItem)
                                            player.prepare()
                                            player.play()
                                        }
                                        }

                                    }

                            } else {
                                CityPickerDialog().showErrorDialog(this@ComContentActivity,Gson().toJson(response.body()))
                            }
                        }
                    }
                }
            }
        })
    }



    fun initListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The returned intent carries any VIP extra copied in by onActivityResult.
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<Button>(R.id.bt_login).setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
        findViewById<Button>(R.id.bt_register).setOnClickListener {

            startActivity(Intent(this, ClauseActivity::class.java))

        }
    }

    fun initial(){
        toolbarModel(findViewById<Toolbar>(R.id.toolbar))

        findViewById<TextView>(R.id.toolbar_title).text=intent.getStringExtra(getString(R.string.Title))
    }
    /**
     * Called from every onResume, so coming back from login or registration reapplies the
     * visibility for the current login state and fetches the article again.
     */
    private fun setViewModel() {
        if (isLogin()) {

            findViewById<LinearLayout>(R.id.ll_login_view).visibility=View.GONE

            // The video area is shown, but both players stay hidden until getDetail decides which
            // one the URL needs.
            findViewById<ConstraintLayout>(R.id.ll_video).visibility=View.VISIBLE
            // The PDF button starts visible here; getDetail hides it unless videoUrl is a PDF.
            findViewById<Button>(R.id.bt_pdf).visibility=View.VISIBLE

            findViewById<PlayerView>(R.id.video_view).visibility=View.GONE

            findViewById<YouTubePlayerView>(R.id.wv_video).visibility=View.GONE


        } else {
            findViewById<LinearLayout>(R.id.ll_login_view).visibility=View.VISIBLE
            findViewById<ConstraintLayout>(R.id.ll_video).visibility=View.GONE
            findViewById<Button>(R.id.bt_pdf).visibility=View.GONE
        }
        // The id comes from SysApplication rather than the articleId field; when the instance or
        // its articleId is null, no request is made.
        val sysApplication = SysApplication.instance
        sysApplication?.articleId?.let { getDetail(it) }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request RESULT_EDU is handled. Its VIP extra, if any, is copied
        // into this intent so it is returned on exit.
        if (requestCode == RESULT_EDU) {
            if (resultCode == RESULT_OK) {
                if(data!==null&&data.getStringExtra(getString(R.string.VIP))!==null){

                    intent.putExtra(getString(R.string.VIP) ,data.getStringExtra(getString(R.string.VIP)))
                }
                // getDetail runs here and again inside setViewModel with the stored id, so two
                // requests are issued.
                getDetail(articleId)
                setViewModel()
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_com_content)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        initial()

        initListener()

        // The id goes into both the field and SysApplication; setViewModel, run from onResume
        // after onCreate, reads the latter.
        if(intent.hasExtra(getString(R.string.ArticleID))){
            intent.getStringExtra(getString(R.string.ArticleID))?.let { articleId=it
                SysApplication.instance?.articleId=articleId
            }
        }
    }

    override fun onDestroy() {
        // The ExoPlayer is released before super.onDestroy; the YouTube view is left to its
        // lifecycle observer.
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result: Boolean
        // Back returns RESULT_OK with this intent and finishes. Every other key returns false
        // without calling super, so it is reported as not handled.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                setResult(RESULT_OK, intent)
                finish()
                result = super.onKeyDown(keyCode, event)
            }
            else -> result = false
        }
        return result
    }

    override fun onResume() {
        super.onResume()


        setViewModel()
    }


}
