/*
 * Runs the home screen: a clock and date line, a countdown to a stored target date, a banner ad,
 * and a preview image for the album widget. A tap stores a numeric code in requestCode and calls
 * showInterstitialAd; onAdClosed later reads that code and either opens the puzzle page, runs the
 * target-date dialogs, or launches the media picker with it, and handlePickerResult routes the
 * picked image by the same code. The target date is kept as text in the first LitePal TargetModel
 * row; initViews and refreshDateViews reread it, set hasTarget and restart the countdown. spUtil
 * holds the widget image path and a confirmation flag shared by onClick, showTipDialog and
 * handlePickerResult.
 */
package com.bramerel.edit.lthree.fragment;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.result.MediaPickerResult;
import com.zendarel.media.picker.result.contract.MediaPickerContract;
import com.bramerel.edit.lthree.activity.FrameActivity;
import com.bramerel.edit.lthree.activity.JigsawModelActivity;
import com.bramerel.edit.lthree.activity.MattingActivity;
import com.bramerel.edit.lthree.activity.PsAdjustActivity;
import com.bramerel.edit.lthree.activity.PsCropActivity;
import com.bramerel.edit.lthree.activity.PsFilterActivity;
import com.bramerel.edit.lthree.activity.PsGraffitiActivity;
import com.bramerel.edit.lthree.activity.PsMosaicActivity;
import com.bramerel.edit.lthree.activity.PsStickerActivity;
import com.bramerel.edit.lthree.activity.PsTxtActivity;
import com.bramerel.edit.lthree.ad.AdFragment;
import com.bramerel.edit.lthree.util.BitmapDecoder;
import com.bramerel.edit.lthree.util.SessionIdUtil;
import com.bramerel.edit.lthree.util.PasswordStore;
import com.bramerel.edit.lthree.util.ImageHolder;
import com.bramerel.edit.lthree.entity.TargetModel;
import com.bramerel.edit.lthree.view.TestWidget;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import little.boss.album.R;

import org.litepal.LitePal;

/**
 * 首页
 */
public class HomeFrament extends AdFragment {
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.iv_npc)
    ImageView iv_npc;
    @BindView(R.id.tv_hour)
    TextView hour;
    @BindView(R.id.tv_minute)
    TextView minute;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    /**
     * The single live timer; startCountdown replaces it and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Target date text in the year年month月day日 form that simpleDateFormat parses, taken from a
     * TargetModel row or built from a date picker.
     */
    private String endDateText;
    /**
     * Epoch millis of local midnight at the start of the target day, because the parse pattern has
     * no time fields.
     */
    private long endTime;
    /**
     * Epoch millis of the moment the countdown or a date choice was computed; only compared with
     * endTime.
     */
    private long startTime;
    private String sessionId;
    /**
     * Created in initViews under the name zujian; key img holds the widget image path and key
     * isTure records that the widget hint was confirmed.
     */
    private PasswordStore spUtil;
    private boolean hasTarget=true;
    /**
     * -1 means no pending action. Taps set 0, 1 and 4 to 10, and showTipDialog sets 15; codes
     * other than 8 and 10 are passed to the picker and come back in its result.
     */
    private int requestCode=-1;
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;
    /**
     * Parsing ignores the letter count of numeric fields, so single-digit text such as 3月5日 from
     * the pickers parses as well as 03月05日.
     */
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // The banner goes into the fl_feed frame before the rest of the screen is filled.
        showBannerAd(fl);

        //获取几点
        SimpleDateFormat format = new SimpleDateFormat("HH");
        SimpleDateFormat format2 = new SimpleDateFormat("mm");
        SimpleDateFormat format3 = new SimpleDateFormat("EE MM月dd日");

        // The hour, minute and date labels are set once here and again only in refreshDateViews;
        // nothing ticks them.
        hour.setText(format.format(System.currentTimeMillis()));
        minute.setText(format2.format(System.currentTimeMillis()));
        tvDate.setText(format3.format(System.currentTimeMillis()));

        // Only the first TargetModel row is used; with no row the countdown labels keep their
        // layout values and the create button opens a fresh date picker.
        TargetModel first = LitePal.findFirst(TargetModel.class);
        if(first==null){
            hasTarget=false;
        }else {
            hasTarget=true;
            SessionIdUtil.newId();
            endDateText=first.getEndTime();
            calculateCountdown();
        }


        spUtil = new PasswordStore(getContext(), "zujian");
        String img = spUtil.getString("img", "");
        // An empty or missing path leaves the layout's default image in iv_npc.
        if (!TextUtils.isEmpty(img)){
            Glide.with(getContext()).load(img).into(iv_npc);
        }

    }

    /**
     * The picker launcher is registered here because registerForActivityResult must be called
     * before the fragment is created; registering later in the lifecycle would throw.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //创建选择组件
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), it -> handlePickerResult(it));
    }

    /**
     * Each button only records its code; the work starts in onAdClosed. The iv_npc tap records
     * none, so its ad close does nothing unless showTipDialog sets 15.
     */
    @OnClick({R.id.filter, R.id.clip, R.id.puzzle, R.id.matting
            , R.id.create, R.id.graffiti, R.id.frame, R.id.adjust, R.id.sticker,R.id.iv_npc})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter://滤镜
                requestCode = 0;
                break;
            case R.id.clip://裁剪
                requestCode = 4;
                break;
            case R.id.puzzle://拼图
                requestCode = 8;
                break;
            case R.id.matting://抠图
                requestCode = 9;
                break;
            case R.id.create://设置目标日期
                requestCode = 10;
                break;
            case R.id.graffiti://涂鸦
                requestCode = 5;
                break;
            case R.id.frame://相框
                requestCode = 7;
                break;
            case R.id.adjust://调整
                requestCode = 6;
                break;
            case R.id.sticker://贴纸
                requestCode = 1;
                break;
            case R.id.iv_npc:
                // An unconfirmed flag gives the first-time hint; once confirmed, the dialog asks
                // whether the widget is on the desktop before letting the user pick an image.
                boolean confirmed = spUtil.getBoolean("isTure", false);
                String msg="提示：小组件已生成，请前往窗口小组件将相册小组件拖到桌面";
                if (confirmed){
                    msg="请先确认是否已将相册小组件拖扯到桌面?";
                }
                showTipDialog(msg);
                break;
        }
        // Runs for every tapped id, iv_npc included, so a stale requestCode from an earlier tap
        // would be acted on after this ad too.
        showInterstitialAd();
    }

    @Override
    protected void onAdClosed() {
        // Posting to a view runs the action on the main thread after the current work, where
        // dialogs and activity starts are allowed.
        tvDay.post(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void run() {
                // Skips all routing when no tap stored a code, for example after an ad closed
                // following the iv_npc tap.
                if (requestCode!=-1) {
                    //跳转模块
                    switch (requestCode) {
                        case 8:
                            Intent intent2 = new Intent(getContext(), JigsawModelActivity.class);
                            startActivity(intent2);
                            break;
                        case 10:
                            // hasTarget is true only when a TargetModel row existed at the last
                            // initViews or refreshDateViews, so this branch edits that row and the
                            // else branch creates one.
                            if (hasTarget) {
                                // The running countdown goes on until a new one starts, so 否 or a
                                // dismissed dialog leaves it ticking.
                                QMUIDialog.MessageDialogBuilder qmuiDialog = new QMUIDialog.MessageDialogBuilder(activity);
                                qmuiDialog.setTitle("提示信息：");
                                qmuiDialog.setMessage("重置时间会清除之前的记录，是否清除？");
                                qmuiDialog.addAction("否", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                                qmuiDialog.addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // The picker opens on today's date.
                                        final Calendar instance = Calendar.getInstance();
                                        //启动系统日期设置控件进行用户输入
                                        new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                                            //返回设置的目标日期
                                            @Override
                                            public void onDateSet(DatePicker dp, int year, int month, int day) {
                                                // Compares against the current time, as the
                                                // create branch does.
                                                TargetModel first = LitePal.findFirst(TargetModel.class);
                                                startTime = System.currentTimeMillis();
                                                sessionId = SessionIdUtil.newId();
                                                // DatePicker months are zero-based, so month 0 is
                                                // written as 1月.
                                                endDateText=year + "年" + (month + 1) + "月" + day + "日";
                                                try {
                                                    //目标日转时间戳
                                                    endTime = simpleDateFormat.parse(endDateText).getTime();
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                // Choosing today fails this check: endTime is
                                                // today's midnight and startTime is later, so the
                                                // tip shows and the row is not changed.
                                                if(startTime<endTime) {
                                                    ContentValues value = new ContentValues();
                                                    value.put("endTime", endDateText);
                                                    LitePal.update(TargetModel.class, value, first.getId());
                                                }else {
                                                    showTip(tvDate,"目标日期不能小于当天日期");
                                                }
                                                // Runs even after a rejected date, so the stored row
                                                // is reread and its countdown restarted; a stored
                                                // date already past shows the same tip again from
                                                // calculateCountdown.
                                                refreshDateViews();
                                            }
                                        }, instance.get(Calendar.YEAR),
                                                instance.get(Calendar.MONTH),
                                                instance.get(Calendar.DAY_OF_MONTH)).show();
                                    }
                                });
                                qmuiDialog.show();
                            } else {
                                //获取日历
                                final Calendar instances = Calendar.getInstance();
                                //启动系统日期设置控件进行用户输入
                                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                                    //返回设置的目标日期
                                    @Override
                                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                                        sessionId = SessionIdUtil.newId();
                                        endDateText=year + "年" + (month + 1) + "月" + day + "日";
                                        // startTime is read after the text is built, but both
                                        // branches compare the same way: a chosen day must start
                                        // after now.
                                        startTime = System.currentTimeMillis();
                                        try {
                                            //目标日转时间戳
                                            endTime = simpleDateFormat.parse(endDateText).getTime();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // Only a future day creates the row, after which
                                        // refreshDateViews sets hasTarget to true so the next tap
                                        // takes the edit branch.
                                        if(startTime<endTime){
                                            TargetModel targetModel = new TargetModel();
                                            targetModel.setEndTime(endDateText);
                                            targetModel.save();
                                        }else {
                                            showTip(tvDate,"目标日期不能小于当天日期");
                                        }
                                        refreshDateViews();
                                    }
                                }, instances.get(Calendar.YEAR),
                                        instances.get(Calendar.MONTH),
                                        instances.get(Calendar.DAY_OF_MONTH)).show();
                            }
                            break;
                        // Covers 0, 1, 4, 5, 6, 7, 9 and 15; the code is sent with the request so
                        // handlePickerResult can tell which tool asked.
                        default:
                            //编辑页面，涂鸦，马赛克，文字编辑，贴纸
                            pickerLauncher.launch(new MediaPickerParameter().image()
                                    .requestCode(requestCode));
                            break;
                    }
                }
                // Cleared after every ad close, so a later close without a new tap does nothing.
                requestCode=-1;
            }
        });

    }

    /**
     * Needs endDateText set first. Equal times start nothing and show no tip; a past date shows
     * the tip and starts no new timer.
     */
    private void calculateCountdown() {
        try {
            startTime=System.currentTimeMillis();
            Log.d("TAG", "开始时间: "+ startTime);
            endTime = simpleDateFormat.parse(endDateText).getTime();
            Log.d("TAG", "结束时间: "+ endTime);
            if(startTime > endTime) {
                showTip(tvDate,"目标日期不能小于当天日期");
            }
            if (endTime > startTime) {
                startCountdown(endTime - startTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks once per second until timeInMillis runs out. A running timer is cancelled first, so
     * only one ever updates the views.
     */
    private void startCountdown(long timeInMillis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // onTick gets the millis left until the end, roughly once per second.
        countDownTimer = new CountDownTimer(timeInMillis, 1000L) {
            @Override
            public void onTick(long l) {
                //转为总的秒数
                long totalSeconds = l / 1000L;
                //根据总秒树算分钟
                long totalMinutes = totalSeconds / 60L;
                //根据总秒树算小时
                long totalHours = totalMinutes / 60L;
                //根据小时算天数
                long totalDays = totalHours / 24L;
                //剩余的秒数
                long remainingSeconds = totalSeconds % 60L;
                //剩余的分钟
                long remainingMinutes = totalMinutes % 60L;
                //剩余小时
                long remainingHours = totalHours % 24L;
                //剩余天数
                long remainingDays = totalDays;

                // %02d only pads, so a countdown of 100 or more days shows three digits.
                tvDay.setText(String.format(java.util.Locale.CHINA, "%02d", remainingDays));
                tvHour.setText(String.format(java.util.Locale.CHINA, "%02d", remainingHours));
                tvMinute.setText(String.format(java.util.Locale.CHINA, "%02d", remainingMinutes));
                tvSecond.setText(String.format(java.util.Locale.CHINA, "%02d", remainingSeconds));
            }

            // Nothing resets the labels when the countdown ends.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * The timer writes to this view's text fields, so it stops with them; a new view starts its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Repeats the clock and target steps of initViews without the banner or widget image, so the
     * labels, hasTarget and the countdown match the database after a date dialog.
     */
    private void refreshDateViews() {
        //获取几点
        SimpleDateFormat format = new SimpleDateFormat("HH");
        SimpleDateFormat format2 = new SimpleDateFormat("mm");
        SimpleDateFormat format3 = new SimpleDateFormat("EE MM月dd日");

        hour.setText(format.format(System.currentTimeMillis()));
        minute.setText(format2.format(System.currentTimeMillis()));
        tvDate.setText(format3.format(System.currentTimeMillis()));

        TargetModel first = LitePal.findFirst(TargetModel.class);
        if(first==null){
            hasTarget=false;
        }else {
            hasTarget=true;
            SessionIdUtil.newId();
            endDateText=first.getEndTime();
            calculateCountdown();
        }
    }

    //处理选择结果
    private void handlePickerResult(MediaPickerResult res) {
        // A cancelled or empty pick does nothing. The local requestCode comes from the result, not
        // the field, which onAdClosed has already reset to -1.
        if (res.isPicker()) {
            int requestCode = res.getRequestCode();
            // Codes 8 and 10 never reach here because onAdClosed handles them without the picker,
            // and unlisted codes are ignored.
            switch (requestCode) {
                case 0:
                    PsFilterActivity.Launcher.launch(activity, res.getFirstPath());
                    break;
                case 1:
                    PsStickerActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 2:
                    PsTxtActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 3:
                    PsMosaicActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 4:
                    PsCropActivity.companion.start(activity, res.getFirstPath());
                    break;
                case 5:
                    PsGraffitiActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 6:
                    PsAdjustActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 7:
                    FrameActivity.Companion.start(activity, res.getFirstPath());
                    break;
                case 9:
                    // Decodes at half the screen width and height. The bitmap is passed through the
                    // static ImageHolder, not the Intent, so it must be set before the activity
                    // starts.
                    ImageHolder.bitmap = BitmapDecoder.decode(res.getFirstPath(), QMUIDisplayHelper.getScreenWidth(activity) / 2, QMUIDisplayHelper.getScreenHeight(activity) / 2);
                    Intent intent=new Intent(activity,MattingActivity.class);
                    startActivity(intent);
                    break;
                case 15:
                    // Enables the widget, sends the picked path in a CLICK broadcast and also
                    // hands the same intent straight to onReceive, then stores the path under img
                    // so initViews shows it next time.
                    TestWidget test = new TestWidget();
                    test.onEnabled(activity);

                    Intent intent3 = new Intent("CLICK");
                    intent3.putExtra("path",res.getFirstPath());
                    activity.sendBroadcast(intent3);
                    test.onReceive(activity,intent3);
                    spUtil.putString("img",res.getFirstPath());
                    Glide.with(getContext()).load(res.getFirstPath()).into(iv_npc);
                    break;
            }
        }
    }

    /**
     * Unconfirmed, the dialog has only 是, which just records the flag. Confirmed, it has 否 and 是,
     * and 是 stores code 15 and shows an ad so onAdClosed launches the picker for the widget image.
     */
    private void showTipDialog(String message) {
        boolean confirmed = spUtil.getBoolean("isTure", false);
        final QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle(message);
        if(confirmed) {
            builder.addAction("否", (dialog, which) -> dialog.dismiss());
        }
        builder.addAction("是", (dialog, which) -> {

            if (confirmed){
                requestCode=15;
                showInterstitialAd();
            }else {
                spUtil.putBoolean("isTure",true);
            }
            dialog.dismiss();
        })
                .create()
                .show();
    }
}
