/*
 * Shows one game theme. A presenter fetches the theme details, and its success callback fills the
 * story and parent texts, the level grid and the video path. Video starts only when the cover is
 * tapped, after a Wi-Fi check or a confirm dialog on other networks, and plays in a VideoView
 * driven by the layout's own buttons and seek bar. A Runnable reposts itself every second through
 * mHandler to refresh the current time and seek bar until onDestroy sets isFinish. Orientation
 * toggling, control hiding and the back key all use isScreenChange and the density-based height to
 * size the video area.
 */
package com.selvirel.lrdj.view.ganmethemdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.selvirel.lrdj.beans.gamedetail.GameDetailResBean;
import com.selvirel.lrdj.beans.gamelevels.GamelevelsItem;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.StringUtils;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ImageUtil;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;
import com.selvirel.lrdj.presenter.gamedetail.ThemeDetailPresenter;
import com.selvirel.lrdj.presenter.gamedetail.ThemeDetailPresenterImpI;
import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj.view.answer.AnswerActivity;
import com.selvirel.lrdj.view.myalbum.MyGridView;
import com.selvirel.lrdj08.parents.R;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class GameThemeDetailActivity extends UIDetailActivity implements
		GameThemeDetailViewImpI, OnInfoListener, OnBufferingUpdateListener,
		OnPreparedListener {
	private Context context;
	/**
	 * 播放错误是否已提示的标识
	 */
	boolean isErrorShown = false;
	/**
	 * Video address, set from the detail response. setVideo refuses to play and shows a toast
	 * while it is still empty.
	 */
	private String path = "";
	private TextView txt_story, txt_parents;
	private Button parents_btn, story_btn;

	/**
	 * 是否停止进度更新的标识
	 */
	private boolean isFinish = false;

	/**
	 * 显示视屏控制
	 */
	private boolean isNoWindow = true;

	/**
	 * Created on the first non-empty level list. Later responses only swap its list and notify it.
	 */
	private LevelsGridAdapter levelsGridAdapter;
	private MyGridView levelsGridView;
	private String pageTitle;
	private String themeid;
	/**
	 * Passed through unchanged to AnswerActivity when a level is opened.
	 */
	private String businesstype;
	/**
	 * 视屏播放控制控件
	 */
	private RelativeLayout controlView;
	/**
	 * 视屏回复播放需要的参数
	 */
	private long playPosition;

	/**
	 * 视屏区域的宽高
	 */
	private int width, height;

	/**
	 * A single Runnable instance. Its run method reposts this same object, so only one refresh
	 * loop exists per activity.
	 */
	private upDateSeekBar update;
	private TextView mediacontroller_time_total;// 总共时间
	private TextView mediacontroller_time_current;// 当前时间

	private ImageButton play_imgbtn;// 播放按钮
	private SeekBar seekBar;// 进度条
	/**
	 * Mirrors the play/pause button state. Dragging the seek bar also changes it.
	 */
	private boolean isPlay;// 是否正在播放
	private ProgressBar pb;
	private Button changeOrienhatoin;

	/**
	 * 消息显示
	 */
	private TextView downloadRateView, loadRateView;

	private VideoView mVideoView;
	private Uri uri;

	/**
	 * 是否是重复播放标识
	 */
	private boolean isRepeat = false;

	/**
	 * 视屏加载布局
	 */
	private LinearLayout loadProgess_lay;

	/**
	 * 视屏显示部分
	 */
	private RelativeLayout video_lay, Video_img;
	private ImageView them_video_img;
	/**
	 * Cover image shown over the video area until playback starts.
	 */
	private String imgUrl;

	private ThemeDetailPresenterImpI themeDetailPresenterImpI;

	/**
	 * Order matters: the detail request goes out before the views are bound, so its success
	 * callback can only touch views that initPage and initVideo have set up by the time it
	 * arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyLog.log("GameThemeDetailActivity   onCreate  ");
		setContentViewItem(R.layout.gamethemedatail_view);
		context = this;
		// If the intent carries no extras, the NullPointerException is caught here and all four
		// fields stay null.
		try {
			Bundle bundle = getIntent().getExtras();
			pageTitle = bundle.getString("pagename");
			themeid = bundle.getString("themeId");
			businesstype = bundle.getString("businesstype");
			imgUrl = bundle.getString("videobg");
			MyLog.log(pageTitle + "++++++++++++++++" + themeid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The presenter reports back through this activity's GameThemeDetailViewImpI callbacks.
		themeDetailPresenterImpI = new ThemeDetailPresenter(context, this);

		gameThemeLevels();
		gameThemeDetail();
		initPage();

		initVideo();

	}

	/**
	 * 游戏详情页
	 */
	private void gameThemeDetail() {
		// Only themeId is sent. The reply arrives as onGameThemeDetailSuccess,
		// onGameThemeDetailFailed or onHttpFailed.
		RequestParams requestParams = new RequestParams();
		requestParams.add("themeId", themeid);
		themeDetailPresenterImpI.themeDetailP(requestParams);
	}

	/**
	 * 游戏分类
	 */
	private void gameThemeLevels() {
		RequestParams requestParams = new RequestParams();
		requestParams.add("themeId", themeid);
	}

	/**
	 * 初始化页面
	 */
	private void initPage() {
		setPageName(pageTitle);
		parents_btn = (Button) findViewById(R.id.parents_des);
		story_btn = (Button) findViewById(R.id.story_des);

		txt_story = (TextView) findViewById(R.id.txt_story);
		txt_parents = (TextView) findViewById(R.id.txt_parents);

		levelsGridView = (MyGridView) findViewById(R.id.levelsGridView);

		// Both buttons go to onClick, which switches which description text is visible.
		parents_btn.setOnClickListener(this);
		story_btn.setOnClickListener(this);
		levelsGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Bundle bundle = new Bundle();
						GamelevelsItem gamelevelsItem = (GamelevelsItem) parent
								.getAdapter().getItem(position);
						// Only levels whose cpStatus is "1" or "2" open the answer screen. Taps on
						// any other status do nothing.
						if (gamelevelsItem.getCpStatus().equals("1")
								|| gamelevelsItem.getCpStatus().equals("2")) {
							bundle.putString("themeId",
									gamelevelsItem.getThemeId());
							bundle.putString("cpId", gamelevelsItem.getCpId());
							bundle.putString("businesstype", businesstype);
							ModuleInterface.getInstance().startActivity(
									context, AnswerActivity.class, bundle);
						}

					}
				});

	}

	/**
	 * 初始化视屏播放功能
	 */
	private void initVideo() {
		mVideoView = (VideoView) findViewById(R.id.video_view);
		play_imgbtn = (ImageButton) findViewById(R.id.mediacontroller_play_pause);
		seekBar = (SeekBar) findViewById(R.id.mediacontroller_seekbar);
		pb = (ProgressBar) findViewById(R.id.probar);
		downloadRateView = (TextView) findViewById(R.id.download_rate);
		changeOrienhatoin = (Button) findViewById(R.id.changeOrienhatoin);
		loadRateView = (TextView) findViewById(R.id.load_rate);

		video_lay = (RelativeLayout) findViewById(R.id.Video_layout);
		Video_img = (RelativeLayout) findViewById(R.id.Video_img);
		controlView = (RelativeLayout) findViewById(R.id.controlView);

		them_video_img = (ImageView) findViewById(R.id.them_video_img);
		ImageUtil.Display(them_video_img, imgUrl, 3);

		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		// getItemHeight fills the height field. The same LayoutParams object is then given to both
		// the video layout and the cover layout, so they share one height.
		getItemHeight();
		relativeParms.height = height;
		video_lay.setLayoutParams(relativeParms);
		Video_img.setLayoutParams(relativeParms);

		loadProgess_lay = (LinearLayout) findViewById(R.id.loadProgess_lay);

		// 进度更新
		update = new upDateSeekBar();
		// 总共时间
		mediacontroller_time_total = (TextView) findViewById(R.id.mediacontroller_time_total);
		// 当前时间
		mediacontroller_time_current = (TextView) findViewById(R.id.mediacontroller_time_current);

		// 设置点击事件
		play_imgbtn.setOnClickListener(this);
		changeOrienhatoin.setOnClickListener(this);
		// The one-second refresh loop starts here, before any video has been set.
		new Thread(update).start();
		// 监听
		setListener();
		// 设置点击事件
		video_lay.setOnClickListener(this);
		Video_img.setOnClickListener(this);

	}

	/**
	 * Picks a fixed video area height in pixels by screen density, e.g. density 2.0 gives 400 and
	 * 3.5 gives 650.
	 */
	private void getItemHeight() {

		final float density = AppConfig.density;
		MyLog.log("+++++++AppConfig.density++++++++++" + AppConfig.density);
		if (density < 1.0f) {
			height = 200;
		} else if (density >= 1.0f && density < 1.5f) {
			height = 250;
		} else if (density >= 1.5f && density < 2.0f) {
			height = 300;
		} else if (density >= 2.0f && density < 3.0f) {
			height = 400;
		} else if (density >= 3.0f && density < 4.0f) {
			height = 650;
		} else if (density >= 4.0f) {
			height = 800;
		}

	}

	/**
	 * @功能描述：初始化MediaController并开始播放
	 */
	@SuppressLint("NewApi")
	private void setVideo() {
		try {
			// 转换路径 String 类型为Uri类型
			if (path != null && !"".equals(path)) {
				uri = Uri.parse(path);

			} else {
				ModuleInterface.getInstance().showToast(context, "视屏地址不合法", Toast.LENGTH_SHORT);
				return;
			}

			// The MediaController is attached but hidden, so the layout's own play button and seek
			// bar are the only visible controls.
			MediaController mediaController = new MediaController(this);
			// 不显示MediaController组件
			mediaController.setVisibility(View.GONE);
			mVideoView.setMediaController(mediaController);

			mVideoView.setVideoURI(uri);
			mVideoView.requestFocus();

			mVideoView.setOnInfoListener(this);

			mVideoView.setOnPreparedListener(this);

			// 直接播放
			mVideoView.start();
			// VideoView queues a start call made before preparation and plays once ready, so
			// isPlay is set to true here straight away.
			isPlay = true;
			mVideoView.setOnCompletionListener(new OnCompletionListener() {
				// 播放完成后重置
				@Override
				public void onCompletion(MediaPlayer mp) {
					setVideoReset(mp);
				}
			});
			// 播放错误
			mVideoView.setOnErrorListener(new OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// isErrorShown is never cleared, so the failure toast and reset happen only on the
					// first error for the life of the activity.
					if (!isErrorShown) {
						isErrorShown = true;
						ModuleInterface.getInstance().showToast(context,
								"视屏播放失败", Toast.LENGTH_SHORT);
						setVideoReset(mp);
					}
					// Returning true stops VideoView from showing its own error dialog, including
					// on later errors that skip the toast.
					return true;

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 设置播放结束后背景图的改变
	 */
	private void setVideoReset(MediaPlayer mp) {
		// Landscape is forced back to portrait first, so the cover reappears at the normal height.
		if (isScreenChange()) {
			portraitScreen();

		}
		// Both the player and the VideoView are rewound, so a replay from the cover starts at
		// zero.
		mp.seekTo(0);
		mVideoView.seekTo(0);
		seekBar.setProgress(0);
		video_lay.setVisibility(View.GONE);
		Video_img.setVisibility(View.VISIBLE);
		// With isRepeat set, the next cover tap restarts this loaded video instead of running
		// startPlay again.
		isRepeat = true;
	}

	// @技能描述：滚动条根据视频进度滚动
	private void seekBar(long size) {
		// Progress is scaled to the bar's max: at 30000 ms of a 120000 ms video with max 100, the
		// bar shows 25. Because size is a long, size * sMax is computed in long arithmetic.
		if (mVideoView.isPlaying()) {
			long mMax = mVideoView.getDuration();
			int sMax = seekBar.getMax();
			seekBar.setProgress((int) ((size * sMax) / mMax));
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		playPosition = mVideoView.getCurrentPosition();

	}

	/**
	 * 判断屏幕是不是横屏
	 */
	public boolean isScreenChange() {
		// Any orientation other than landscape, including undefined, gives false.
		boolean flag = false;
		Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {

			flag = true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {

			flag = false;
		}
		return flag;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The buffering listener is attached once the player exists. It feeds the download
		// percentage into loadRateView.
		mp.setOnBufferingUpdateListener(this);
		// 获得视频的总时间
		long mTotal_time = mVideoView.getDuration();
		// 格式化总时间
		String mTotal_time_String = StringUtils.generateTime(mTotal_time);
		// 把总时间显示
		mediacontroller_time_total.setText(mTotal_time_String);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		loadRateView.setText(percent + "%");
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		// Here extra is shown as a rate.
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			downloadRateView.setText(extra + "kb/s" + "  ");
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			// Playback is paused only if it was running. The spinner and the emptied rate labels
			// are then shown until buffering ends.
			if (mVideoView.isPlaying()) {
				 mVideoView.pause();
				 pb.setVisibility(View.VISIBLE);
				 downloadRateView.setText("");
				 loadRateView.setText("");
				 downloadRateView.setVisibility(View.VISIBLE);
				 loadRateView.setVisibility(View.VISIBLE);
			}

			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			mVideoView.start();

			pb.setVisibility(View.GONE);
			downloadRateView.setVisibility(View.GONE);
			loadRateView.setVisibility(View.GONE);
			break;

		}
		// Returning true reports every info event as handled.
		return true;
	}

	/**
	 * 设置进度条监听
	 */

	private void setListener() {

		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			// 滚动停止
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Maps the bar back to milliseconds: progress 25 of max 100 on a 120000 ms video
				// seeks to 30000. Multiplying before dividing keeps small progress values from
				// truncating to zero.
				int progress = (seekBar.getProgress()
						* mVideoView.getDuration() / seekBar.getMax());
				mVideoView.seekTo(progress);
				mVideoView.start();
				isPlay = true;
			}

			@Override
			// 开始滚动
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Pausing while the user drags keeps the refresh loop from moving the thumb,
				// because seekBar only updates while the video is playing.
				isPlay = false;
				mVideoView.pause();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});
	}

	/**
	 * 视屏进度更新
	 */

	// 内部类继承runable 监听跟新滚动条进度
	class upDateSeekBar implements Runnable {
		@Override
		public void run() {
			// Once isFinish is true the loop stops reposting; onDestroy sets it.
			if (!isFinish) {
				// An empty message triggers one UI refresh in handleMessage. The runnable then
				// re-queues itself on the same handler, so after the first run on the worker
				// thread, every later run happens on the main thread.
				mHandler.sendMessage(Message.obtain());
				mHandler.postDelayed(update, 1000);
			}
		}
	}

	/**
	 * Created as a field while the activity is constructed, so it is bound to the main looper. Its
	 * messages and posted runnables therefore run on the UI thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 获得当前时间
			if (mVideoView != null) {
				long currentPosition = mVideoView.getCurrentPosition();
				// 格式化当前的时间 把当前时间显示
				mediacontroller_time_current.setText(StringUtils
						.generateTime(currentPosition));
				// 滚动条显示
				if (mVideoView != null) {
					seekBar(mVideoView.getCurrentPosition());
				}
			}
		}
	};

	/**
	 * 控件点击事件
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		// The base class sees every click before the ids below are matched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.story_des:
			// The selected tab gets white text and the other gets green.
			parents_btn.setTextColor(getResources().getColor(R.color.m_green));
			story_btn.setTextColor(getResources().getColor(R.color.white));
			txt_story.setVisibility(View.VISIBLE);
			txt_parents.setVisibility(View.GONE);
			break;
		case R.id.parents_des:
			parents_btn.setTextColor(getResources().getColor(R.color.white));
			story_btn.setTextColor(getResources().getColor(R.color.m_green));
			txt_story.setVisibility(View.GONE);
			txt_parents.setVisibility(View.VISIBLE);
			break;

		case R.id.Video_layout:
			// isNoWindow flips on each tap of the video, so taps alternately hide and show the
			// control bar.
			fullScreen_noWindow_noPressBar(isNoWindow);
			break;
		case R.id.Video_img:
			// After a finished or failed play, a cover tap replays the loaded video directly and
			// skips the network check in startPlay.
			if (isRepeat) {
				video_lay.setVisibility(View.VISIBLE);
				Video_img.setVisibility(View.GONE);
				mVideoView.seekTo(0);
				mVideoView.start();
			} else {
				startPlay();
			}
			break;
		case R.id.changeOrienhatoin:
			settingScreenChange();

			break;
		case R.id.mediacontroller_play_pause: // 播放器
			if (isPlay) {

				mVideoView.pause();
				play_imgbtn
						.setBackgroundResource(R.drawable.mediacontroller_play);
				isPlay = false;
				seekBar.setEnabled(false);// 不使用SeekBar
				playPosition = mVideoView.getCurrentPosition();
			} else {
				play_imgbtn
						.setBackgroundResource(R.drawable.mediacontroller_pause);
				mVideoView.start();

				isPlay = true;
				seekBar.setEnabled(true);// 使用SeekBar
			}
			break;
		default:

			break;
		}
	}

	/**
	 * 设置屏幕横屏和竖屏
	 */

	private void settingScreenChange() {
		if (!isScreenChange()) {
			horizontalScreen();
		} else {
			portraitScreen();
		}
	}

	/**
	 * 竖屏
	 */
	private void portraitScreen() {
		System.out.println("++++++++++竖屏+++++++");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		fullScreen(false);

		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		// Restores the density-based height chosen by getItemHeight.
		relativeParms.height = height;
		video_lay.setLayoutParams(relativeParms);
	}

	/**
	 * 横屏
	 */
	private void horizontalScreen() {
		System.out.println(width + "++++++++++横屏+++++++" + height);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		fullScreen(true);
		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		// In landscape the video area height is set to AppConfig.phoneWidth instead of the
		// density-based height.
		relativeParms.height = AppConfig.phoneWidth;
		video_lay.setLayoutParams(relativeParms);
	}

	/**
	 * 开始播放
	 */

	private void startPlay() {
		String netWork = AppConfig.getNetWorkType(context);
		// Only the exact string "WIFI" skips the dialog. A null or any other network type asks the
		// user first.
		if (netWork != null && "WIFI".equals(netWork)) {
			video_lay.setVisibility(View.VISIBLE);
			Video_img.setVisibility(View.GONE);
			setVideo();

		} else {
			// Only the right-hand button plays the video. The left one just closes the dialog.
			ModuleInterface.getInstance().showDialog(context, "您当前连接网络不是WIFI，是否继续播放？", "取消", "播放",  new SDKDialogClickListener() {
				
				@Override
				public void rightButtonClick(String flag) {
					video_lay.setVisibility(View.VISIBLE);
					Video_img.setVisibility(View.GONE);
					setVideo();
				}

				@Override
				public void leftButtonClick(String flag) {
				}
			}, "");
		}

	}

	@Override
	public void onGameThemeDetailSuccess(GameDetailResBean gameDetailResBean) {
		// The path is stored here, but playback still waits for a cover tap. A later response
		// replaces the path without restarting the video.
		showPage();
		path = gameDetailResBean.getVedioPath();
		// The leading spaces indent the first line of each description.
		txt_story.setText("         " + gameDetailResBean.getThemeMemo());
		txt_parents.setText("         " + gameDetailResBean.getThemeReadme());
		MyLog.log(gameDetailResBean.getThemeMemo());
		MyLog.log(gameDetailResBean.getThemeReadme());
		List<GamelevelsItem> list = gameDetailResBean.getCpList();
		// A null or empty level list leaves any existing grid as it was.
		if (list != null && list.size() > 0) {
			if (levelsGridAdapter == null) {
				levelsGridAdapter = new LevelsGridAdapter(context, list);
				levelsGridView.setAdapter(levelsGridAdapter);
			} else {
				levelsGridAdapter.setList(list);
				levelsGridAdapter.notifyDataSetChanged();

			}
		}
	}

	@Override
	public void onGameThemeDetailFailed(String code, String msg) {
		showNoData();
	}

	/**
	 * 服务器异常
	 */
	@Override
	public void onHttpFailed(String msg) {
		showLoadError();
	}

	/**
	 * 全屏无标题栏
	 * 
	 * @param isNot
	 */
	private void fullScreen_noWindow_noPressBar(boolean isNot) {
		MyLog.log("++++++fullScreen_noWindow_noPressBar++++++++" + isNot);
		// 判断显示模式
		if (!isScreenChange()) {
			fullScreen_NoWindow(false);
		} else {
			fullScreen_NoWindow(isNot);
		}
		// isNoWindow becomes the opposite of the argument, so the next video tap reverses this
		// one.
		if (isNot) {
			isNoWindow = !isNot;
			controlView.setVisibility(View.GONE);
		} else {

			controlView.setVisibility(View.VISIBLE);
			isNoWindow = !isNot;
		}
	}

	/**
	 * 监听手机键 KeyDown事件
	 * 
	 * @param keyCode
	 * @param event
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// In landscape, back returns to portrait and the key ends here.
			if (isScreenChange()) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				fullScreen(false);
				RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
						.getLayoutParams();
				relativeParms.height = height;
				video_lay.setLayoutParams(relativeParms);
				return true;
			} else {
				// In portrait, finish is called and the key event still passes on to super.
				finish();

			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Stops further reposts. A run already queued still fires once, sees the flag and does not
		// requeue.
		isFinish = true;
		super.onDestroy();
	}

}
