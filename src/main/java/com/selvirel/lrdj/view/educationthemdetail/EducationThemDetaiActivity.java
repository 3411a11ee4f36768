/*
 * Shows one education item as a video with custom playback controls, with a list of replies
 * beneath it that the user can add to. onCreate reads the item, the page title and the business
 * type from the intent extras. initView then runs initVideo, which sizes the player and starts a
 * refresh loop that runs once per second, and initReplay, which wires the reply widgets and
 * requests the first reply list. Playback starts only when the cover is tapped, passing through
 * startPlay's network check into setVideo. Sending a reply goes from sendReview through
 * AddReplayMessage to the reply presenter, and a successful add reloads the list through
 * requestData and onDynamicReplySuccess.
 */
package com.selvirel.lrdj.view.educationthemdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.selvirel.lrdj.beans.dynamic.dynamicReply.DynamicReplyItem;
import com.selvirel.lrdj.beans.education.EducationItem;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.StringUtils;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ImageUtil;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;
import com.selvirel.lrdj.lib.view.MyListView;
import com.selvirel.lrdj.lib.view.phiz.imageAdapter;
import com.selvirel.lrdj.presenter.dynamic.dynamicReply.DynamicReplyPresenter;
import com.selvirel.lrdj.presenter.dynamic.dynamicReply.DynamicReplyPresenterImpI;
import com.selvirel.lrdj.presenter.replay.ReplayPresenter;
import com.selvirel.lrdj.presenter.replay.ReplayPresenterImpI;
import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj.view.dynamic.dynamicReply.DynamicReplyActivityImpI;
import com.selvirel.lrdj.view.dynamic.dynamicReply.DynamicReplyAdapter;
import com.selvirel.lrdj08.parents.R;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class EducationThemDetaiActivity extends UIDetailActivity implements
		MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, DynamicReplyActivityImpI {
	private MyListView xListView;
	private EditText edit_replyDy;
	private RelativeLayout shousuo;
	private String des_str;
	private TextView des;
	private ImageView test_jiantou;
	private String replayName;
	// 动态回复
	private DynamicReplyPresenterImpI dynamicReplyPresenterImpI;
	// 回复
	private ReplayPresenterImpI replayPresenterImpI;
	private DynamicReplyAdapter dynamicReplyAdapter;
	
	/**
	 * Set by setVideo, the play/pause button and seek-bar drags; the play/pause button reads it to
	 * choose between pausing and resuming.
	 */
	private boolean isPlay;
	// 暂停播放器按钮
	private ImageButton play_imgbtn;

	/**
	 * Video address taken from the item; setVideo will not play when it is null or empty.
	 */
	private String path = "";

	/**
	 * Set in onDestroy so that upDateSeekBar stops scheduling itself again.
	 */
	private boolean isFinish = false;

	private RelativeLayout video_lay;
	private RelativeLayout Video_img;
	private LinearLayout loadProgess_lay;
	// 播放图片
	private ImageView them_video_img;

	private int width;
	/**
	 * Portrait player height in pixels, chosen by getItemHeight from the screen density and reused
	 * when returning from landscape.
	 */
	private int height;
 	// 切换屏幕按钮
	private Button changeOrienhatoin;

	private ProgressBar pb;
	private RelativeLayout controlView;
	private TextView downloadRateView, loadRateView;
	// 显示播放进度
	private TextView mediacontroller_time_current;
	// 显示进度条长度
	private TextView mediacontroller_time_total;
	private upDateSeekBar update;
	private SeekBar seekBar;
	private Uri uri;
	private long playPosition;
	private String imgUrl = "";

	private Context context;
	private VideoView mVideoView;
	private ImageView jianpan_img, biaoqing_img, send_img;
	private GridView bqGridview;
	private imageAdapter mAdapter;
	/**
	 * Flips on each tap of the video area, so taps hide and show the control bar in turn; it
	 * starts true, so the first tap hides the bar.
	 */
	private boolean isNoWindow = true;
	private Editable.Factory mEditableFactory = Editable.Factory.getInstance();
	/**
	 * Set once playback completes, so a later tap on the cover restarts from zero without
	 * repeating the network check.
	 */
	private boolean isRepeat = false;
	private String themID;
	private String pageTitle;
	private String bizType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.educationthemdetai_view);
		mVideoView = (VideoView) findViewById(R.id.video_view);
		context = EducationThemDetaiActivity.this;
		mAdapter = new imageAdapter(context);
		// The intent must carry extras holding an EducationItem under "bean_obj"; a missing bundle
		// or item throws NullPointerException in the lines below.
		Bundle bundle = this.getIntent().getExtras();
		EducationItem item = (EducationItem) bundle.getSerializable("bean_obj");
		pageTitle = bundle.getString("pagename");
		bizType = bundle.getString("biztype");
		//父主题Id
		themID = item.getTitleId();
		imgUrl = item.getImageUrl();
		path = item.getVedioUrl();
		des_str = item.getMemoDetail();
		initView();
	}
	private void initView(){
		setPageName(pageTitle);
		initVideo();
		initReplay();
	}
	private void initVideo() {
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
		// Must run before the layout params below, which read the height it sets.
		getItemHeight();
		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		relativeParms.height = height;
		video_lay.setLayoutParams(relativeParms);
		// Both views get the same params object, so later height changes made through video_lay's
		// params also change the object that Video_img holds.
		Video_img.setLayoutParams(relativeParms);
		loadProgess_lay = (LinearLayout) findViewById(R.id.loadProgess_lay);
		update = new upDateSeekBar();
		mediacontroller_time_total = (TextView) findViewById(R.id.mediacontroller_time_total);
		mediacontroller_time_current = (TextView) findViewById(R.id.mediacontroller_time_current);
		play_imgbtn.setOnClickListener(this);
		changeOrienhatoin.setOnClickListener(this);
		// Runs the refresh task once on a new thread; after that it reposts itself through
		// mHandler every second until isFinish is set.
		new Thread(update).start();
		setListener();// 画面加载完毕以后再给seekbar设置监听
		Video_img.setOnClickListener(this);
		video_lay.setOnClickListener(this);
		showPage();
	}

	/**
	 * Maps screen density to a fixed player height in pixels, one bucket per range. For example,
	 * density 2.75 falls in [2.0, 3.0) and gives 400, and exactly 1.5 gives 300. A density that
	 * matches no branch leaves height unchanged.
	 */
	private void getItemHeight() {
		float density = AppConfig.density;
		MyLog.log("+++++++AppConfig.density++++++++++" + density);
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

	@SuppressLint("NewApi")
	private void setVideo() {
		// Plays path through the VideoView with a hidden system MediaController, so only the
		// custom controls show. An empty path only shows a toast, and any exception is printed and
		// swallowed.
		try {
			if (null != path && !"".equals(path)) {
				uri = Uri.parse(path);
				MediaController mediaController = new MediaController(this);
				mediaController.setVisibility(View.GONE);
				mVideoView.setMediaController(mediaController);
				mVideoView.setVideoURI(uri);
				mVideoView.requestFocus();
				mVideoView.setOnPreparedListener(this); // 设置准备监听器
				mVideoView.setOnInfoListener(this); // 视频相关信息监听
				mVideoView.start();
				isPlay = true;
				mVideoView
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							// At the end of playback this returns to portrait if the screen is in
							// landscape and rewinds both the player and the seek bar. It then
							// swaps the player for the cover image and sets isRepeat, so the next
							// cover tap replays directly.
							@Override
							public void onCompletion(MediaPlayer mediaPlayer) {
								if (isScreenChange()) {
									portraitScreen();
								}
								mediaPlayer.seekTo(0); // 设置播放位置
								mVideoView.seekTo(0);
								seekBar.setProgress(0);
								video_lay.setVisibility(View.GONE);
								Video_img.setVisibility(View.VISIBLE);
								isRepeat = true;
							}
						});
			} else {
				ModuleInterface.getInstance().showToast(context, "视屏地址为空",
						Toast.LENGTH_SHORT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDynamicReplySuccess(List<DynamicReplyItem> dynamicReplyItem,int totleCount) {
		contents_replay_layout.setVisibility(View.VISIBLE);
		// The first result creates and attaches the adapter; later results, such as the reload
		// after a reply, reuse it and only swap its list.
		if (dynamicReplyAdapter == null) {
			dynamicReplyAdapter = new DynamicReplyAdapter(context,
					dynamicReplyItem);
			xListView.setAdapter(dynamicReplyAdapter);
		} else {
			dynamicReplyAdapter.setList(dynamicReplyItem);
			dynamicReplyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDynamicReplyFailed(String code, String msg) {

	}

	@Override
	public void onHttpFailed(String msg) {

	}

	@Override
	public void onAddReplySuccess(Object object) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(context, "回复成功",
				Toast.LENGTH_SHORT);
		// Reloads the reply list so the new reply appears, then clears the reply target and the
		// input text.
		requestData();
		replayName = "";
		edit_replyDy.setText("");
	}

	@Override
	public void onAddReplyFailed(String code, String msg) {
		// Dismisses the dialog that AddReplayMessage opened; the input text is kept so the user
		// can send it again.
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(context, "回复失败",
				Toast.LENGTH_SHORT);
	}
	/**
	 * 自定义进度条与播放进度同步
	 * @param size
	 */
	private void seekBar(long size) {
		// Only updates while the video is playing, so the once-per-second refresh leaves the thumb
		// alone while paused or while the user drags it, since onStartTrackingTouch pauses.
		if (mVideoView.isPlaying()) {
			// 设置时间
			long mMax = mVideoView.getDuration();
			int sMax = seekBar.getMax();
			// Uses long arithmetic: a bar max of 100 at 30000 ms of a 120000 ms video gives
			// 100*30000/120000 = 25.
			seekBar.setProgress((int) (sMax * size / mMax));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		playPosition = mVideoView.getCurrentPosition();
	}

	/**
	 * Returns true only for landscape; portrait and any other orientation value give false. This
	 * result picks the direction of orientation toggles and the back-key behaviour.
	 */
	public boolean isScreenChange() {
		Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return false;
		}
		return false;
	}

	/**
	 * The buffering listener is attached to the MediaPlayer passed into this callback. The total
	 * time label is set here because the duration is only known after preparation.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		// 底部视屏控制条开始
		MyLog.log("+++++++onPrepared++++++++++++++++");
		mp.setOnBufferingUpdateListener(EducationThemDetaiActivity.this);
		// 更新视频总时长显示的时间
		long duration = mVideoView.getDuration();
		mediacontroller_time_total.setText(StringUtils.generateTime(duration));
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// 缓冲时进度条百分比
		loadRateView.setText(percent + "%");
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		MyLog.log("++++onInfo+++++++++++++++++++");
		// Buffering start pauses a playing video and shows the spinner and the cleared rate
		// labels; buffering end resumes playback and hides them. Returning true marks every info
		// event as handled.
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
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
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			// The extra value of the rendering-start event is shown with a kb/s suffix in the
			// download rate label.
			downloadRateView.setText(extra + "kb/s" + "  ");
			break;
		}
		return true;
	}
	//拖住进度条
	private void setListener() {
		// 底部视屏控制条
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Converts the released thumb to milliseconds using int arithmetic: progress 50 on
				// a max of 100 in a 200000 ms video seeks to 100000 ms. Playback then resumes
				// whatever its state was before the drag.
				int value = seekBar.getProgress() * mVideoView.getDuration()
						/ seekBar.getMax();
				mVideoView.seekTo(value);
				mVideoView.start();
				isPlay = true;
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Pausing during the drag stops the refresh loop from moving the thumb, because
				// seekBar(long) only updates while the video is playing.
				isPlay = false;
				mVideoView.pause();
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		// The superclass handles its own clicks first; the switch mixes ids from the common
		// module's R and this app's R.
		super.onClick(v);
		switch (v.getId()) {
		// Hides the emoji grid when it exists and toggles the soft keyboard.
		case com.selvirel.lrdj.common.R.id.jianpan_img:
			// 表情面板可能未初始化
			if (bqGridview != null) {
				bqGridview.setVisibility(View.GONE);
			}
			InputMethodManager mInputMethodManager = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			mInputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case com.selvirel.lrdj.common.R.id.send_img:
			sendReview();
			break;
		case R.id.shousuo:
			// Collapses or expands the description and flips the arrow image to match.
			if (des.getVisibility() == View.VISIBLE) {
				des.setVisibility(View.GONE);
				test_jiantou.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.down));
			} else {
				des.setVisibility(View.VISIBLE);
				test_jiantou.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.up));
			}
			break;
		case R.id.biaoqing_img:
			if (bqGridview.getVisibility() == View.VISIBLE) {
				bqGridview.setVisibility(View.GONE);
			} else {
				bqGridview.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.Video_img:
			// After a completed playback the video replays from zero directly; otherwise the first
			// play goes through startPlay's network check.
			if (isRepeat) {
				video_lay.setVisibility(View.VISIBLE);
				Video_img.setVisibility(View.GONE);
				mVideoView.seekTo(0);
				mVideoView.start();
			} else {
				startPlay();
			}

			break;
		case R.id.Video_layout:
			// Taps on the player toggle the control bar; isNoWindow carries the state between
			// taps.
			fullScreen_noWindow_noPressBar(isNoWindow);
			break;
		case R.id.changeOrienhatoin:
			settingScreenChange();
			break;
		case R.id.mediacontroller_play_pause:
			// Pausing disables the seek bar so it cannot be dragged until playback resumes, and
			// stores the position in playPosition.
			if (isPlay) {
				mVideoView.pause();
				play_imgbtn.setBackgroundResource(R.drawable.mediacontroller_play);
				isPlay = false;
				seekBar.setEnabled(false);
				playPosition = mVideoView.getCurrentPosition();
			} else {
				play_imgbtn.setBackgroundResource(R.drawable.mediacontroller_pause);
				mVideoView.start();
				isPlay = true;
				seekBar.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Toggles orientation: portrait goes to landscape, and anything else goes to portrait.
	 */
	private void settingScreenChange() {
		if (!isScreenChange()) {
			horizontalScreen();
		} else {
			portraitScreen();
		}
	}

	@SuppressLint("ResourceAsColor")
	private void portraitScreen() {
		System.out.println("++++++++++竖屏+++++++");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		fullScreen(false);
		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		relativeParms.height = height;
		video_lay.setLayoutParams(relativeParms);
	}

	@SuppressLint("ResourceAsColor")
	private void horizontalScreen() {
		System.out.println(width + "++++++++++横屏+++++++" + height);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		fullScreen(true);
		RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
				.getLayoutParams();
		relativeParms.height = AppConfig.phoneWidth;
		video_lay.setLayoutParams(relativeParms);
	}

	private void startPlay() {
		// Plays at once only when the network type equals "WIFI" exactly. Any other type, or null,
		// asks first: the dialog's right button plays and its left button does nothing.
		String netWork = AppConfig.getNetWorkType(context);
		if (netWork != null && "WIFI".equals(netWork)) {
			video_lay.setVisibility(View.VISIBLE);
			Video_img.setVisibility(View.GONE);
			setVideo();
		} else {
			ModuleInterface.getInstance().showDialog(context,
					"您当前连接网络不是WIFI，是否继续播放？", "取消", "播放",
					new SDKDialogClickListener() {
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

	private void sendReview() {
		// Any non-empty text is sent, even if it is only whitespace; empty text opens a dialog
		// asking for a reply.
		String replay_message = edit_replyDy.getText().toString();

		MyLog.log("+++++++++:" + replay_message);
		if (replay_message != null && !"".equals(replay_message)) {
			AddReplayMessage(replay_message);
		} else {
			ModuleInterface.getInstance().showDialog(context, "请输入回复信息",
					null, "确定", null, "");
		}
	}

	private void fullScreen_noWindow_noPressBar(boolean isNot) {
		MyLog.log("++++++fullScreen_noWindow_noPressBar++++++++" + isNot);
		// In portrait fullScreen_NoWindow always gets false; in landscape it gets isNot. Since
		// onClick passes isNoWindow and it is stored negated, taps alternate: true hides the
		// control bar and stores false, and the next tap shows it and stores true.
		if (!isScreenChange()) {
			fullScreen_NoWindow(false);
		} else {
			fullScreen_NoWindow(isNot);
		}
		if (isNot) {
			isNoWindow = !isNot;
			controlView.setVisibility(View.GONE);
		} else {
			controlView.setVisibility(View.VISIBLE);
			isNoWindow = !isNot;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// In landscape, Back returns to portrait instead of leaving, and the key ends here.
			if (isScreenChange()) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				fullScreen(false);
				RelativeLayout.LayoutParams relativeParms = (RelativeLayout.LayoutParams) video_lay
						.getLayoutParams();
				relativeParms.height = height;
				video_lay.setLayoutParams(relativeParms);
				return true;
			} else {
				// In portrait the activity is finished, and the key still goes on to the
				// superclass.
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Set before super.onDestroy, so the next scheduled refresh run stops rescheduling; a
		// message that is already queued can still be handled.
		isFinish = true;
		super.onDestroy();
	}

	/**
	 * Each run sends one refresh message and schedules itself again on mHandler after 1000 ms, so
	 * only the first run happens on the thread started in initVideo.
	 */
	class upDateSeekBar implements Runnable {
		@Override
		public void run() {
			if (!isFinish) {
				mHandler.sendMessage(Message.obtain());
				mHandler.postDelayed(update, 1000);
			}
		}
	}

	/**
	 * Created on the thread that constructs the activity, so refresh messages and reposted runs
	 * are handled on that thread's looper. Each message updates the current time label and the
	 * seek bar.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mVideoView != null) {
				long position = mVideoView.getCurrentPosition();
				mediacontroller_time_current.setText(StringUtils
						.generateTime(position));
				if (mVideoView != null) {
					seekBar(mVideoView.getCurrentPosition());
				}
			}
		}
	};

	private RelativeLayout contents_replay_layout;
	/**
	 * 初始化动态回复
	 */
	private void initReplay() {
		// Binds the reply widgets, shows the description, and creates both presenters before
		// requestData, which needs the list presenter.
		shousuo = (RelativeLayout) findViewById(R.id.shousuo);
		des = (TextView) findViewById(R.id.des);
		test_jiantou = (ImageView) findViewById(R.id.test_jiantou);
		xListView = (MyListView) findViewById(R.id.dynamic_listview);
		edit_replyDy = (EditText) findViewById(R.id.edit_replyDy);
		jianpan_img = (ImageView) findViewById(com.selvirel.lrdj.common.R.id.jianpan_img);
		send_img = (ImageView) findViewById(com.selvirel.lrdj.common.R.id.send_img);
		contents_replay_layout = (RelativeLayout) findViewById(R.id.contents_replay_layout);
		des.setText(des_str);

		jianpan_img.setOnClickListener(this);
		send_img.setOnClickListener(this);
		shousuo.setOnClickListener(this);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a reply takes the first name in its comma-separated replyUsers as the
				// reply target: "X,Y" gives "X". A null value leaves the current target unchanged.
				DynamicReplyItem item = (DynamicReplyItem) parent.getAdapter()
						.getItem(position);
				String replayNames_str = item.getReplyUsers();
				if (replayNames_str != null) {
					if (replayNames_str.contains(",")) {
						String[] name_arr = replayNames_str.split(",");
						replayName = name_arr[0];
					} else {
						replayName = replayNames_str;
					}
					edit_replyDy.setHint("你回复:" + replayName);
				}

			}
		});

		dynamicReplyPresenterImpI = new DynamicReplyPresenter(context, this);
		replayPresenterImpI = new ReplayPresenter(context, this);
		requestData();
	}
	/**
	 * 请求数据
	 */
	private void requestData() {
		// Requests the replies for this item, keyed by the business type and the parent theme id
		// read from the intent.
		RequestParams requestParams = new RequestParams();
		requestParams.add("bizType", bizType);
		requestParams.add("bizId", themID);
		dynamicReplyPresenterImpI.getDynamicReplayList(requestParams);
	}
	/**
	 *回复功能。
	 *
	 * @param replyStr
	 */
	private void AddReplayMessage(String replyStr) {
		// Opens a progress dialog that onAddReplySuccess or onAddReplyFailed later dismisses.
		ModuleInterface.getInstance().showProgressDialog(context, null);
		RequestParams requestParams = new RequestParams();
		requestParams.add("bizType", bizType);
		requestParams.add(
				"dissMemo",
				replyStr);
		// replyUsers is the current user's real name, followed by a comma and the target when one
		// was picked: with real name "X" and target "Y" it sends "X,Y".
		if (replayName == null || "".equals(replayName)) {
			requestParams.add("replyUsers", AppConfig.realName);
		} else {
			requestParams.add("replyUsers", AppConfig.realName + ","
					+ replayName);
		}
		requestParams.add("bizId", themID);
		replayPresenterImpI.addReplay(requestParams);
		// The target and hint are cleared as soon as the request goes out, before its result
		// arrives.
		replayName = "";
		edit_replyDy.setHint("");
	}

}
