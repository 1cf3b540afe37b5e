/*
 * Turns a list of project records into list rows. Each row's views are cached in a Hold stored as
 * the view tag, so recycled rows skip the lookups. Binding loads the designer avatar through the
 * application's image loader, fills the text fields, and works out a time-based progress
 * percentage from the creation date and duration. The state code then decides which buttons,
 * status text, seal and progress bar are visible. Clicks on tv_more and tv_seeResult go to an
 * optional ButtonClickLister with the row position, and a click on the hosting label opens a
 * notice dialog built by showDialog.
 */
package com.fenronia.csjt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.prirara.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ProjectList_Adapter extends BaseAdapter {

    /**
     * Used to inflate row layouts and to create the notice dialog, so it must be able to host a
     * Dialog.
     */
    Context context;
    /**
     * Backing data; getCount reads its size, so it must be non-null even when empty.
     */
    List<ProjectList_Bean.RsBean> rsBeanList;
    /**
     * Optional row-button callback; while it is null, clicks on tv_more and tv_seeResult do
     * nothing.
     */
    ButtonClickLister buttonClickLister;

    public ProjectList_Adapter(Context context, List<ProjectList_Bean.RsBean> rsBeanList) {
        this.rsBeanList = rsBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Per-row view cache, created once per inflated row and fetched back through the view tag on
     * reuse.
     */
    class Hold {
        ImageView iv_designerAvatar;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_designerName;
        TextView tv_companyName;
        TextView tv_time;
        TextView tv_duration;
        TextView tv_price;
        TextView tv_isHost;
        TextView tv_status;
        ImageView iv_seal;
        TextView tv_progress;
        RelativeLayout rl_progressParent;
        View view_progress;
        View view_tempProgress;
        LinearLayout ll_price;
        LinearLayout ll_btns;
        TextView tv_more;
        TextView tv_seeResult;
        View view_bottomView;
        View view_line;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Hold hold;
        // A null convertView means the list has no recycled row to offer, so a row is inflated and
        // its views are looked up once. Otherwise the cached Hold is reused. Because rows are
        // recycled, any view that a later branch leaves untouched keeps whatever the previously
        // bound record set on it.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_project_list, null);
            hold = new Hold();
            convertView.setTag(hold);

            hold.iv_designerAvatar = convertView.findViewById(R.id.iv_designerAvatar);
            hold.tv_title = convertView.findViewById(R.id.tv_title);
            hold.tv_companyName = convertView.findViewById(R.id.tv_companyName);
            hold.tv_desc = convertView.findViewById(R.id.tv_desc);
            hold.tv_designerName = convertView.findViewById(R.id.tv_designerName);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            hold.tv_progress = convertView.findViewById(R.id.tv_progress);
            hold.tv_duration = convertView.findViewById(R.id.tv_duration);
            hold.tv_price = convertView.findViewById(R.id.tv_price);
            hold.tv_isHost = convertView.findViewById(R.id.tv_isHost);
            hold.tv_status = convertView.findViewById(R.id.tv_status);
            hold.view_progress = convertView.findViewById(R.id.view_progress);
            hold.view_bottomView = convertView.findViewById(R.id.view_bottomView);
            hold.view_line = convertView.findViewById(R.id.view_line);
            hold.iv_seal = convertView.findViewById(R.id.iv_seal);
            hold.rl_progressParent = convertView.findViewById(R.id.rl_progressParent);
            hold.view_tempProgress = convertView.findViewById(R.id.view_tempProgress);
            hold.ll_price = convertView.findViewById(R.id.ll_price);
            hold.ll_btns = convertView.findViewById(R.id.ll_btns);
            hold.tv_more = convertView.findViewById(R.id.tv_more);
            hold.tv_seeResult = convertView.findViewById(R.id.tv_seeResult);

        } else {
            hold = (Hold) convertView.getTag();
        }

        // The last row hides its bottom spacer and divider; every other row must set them visible
        // again because a recycled row may have been the last one before.
        if (position == rsBeanList.size() - 1) {
            hold.view_bottomView.setVisibility(View.GONE);
            hold.view_line.setVisibility(View.GONE);
        } else {
            hold.view_bottomView.setVisibility(View.VISIBLE);
            hold.view_line.setVisibility(View.VISIBLE);
        }

        final ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
        final Hold holdForAvatar = hold;
        // Loads the avatar with circular display options. If loading fails, the listener shows a
        // fixed drawable URI in the same ImageView with the same circular options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                rsBean.getDesignerImg(),
                hold.iv_designerAvatar,
                SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    // The fallback call has no listener, so a failure of the fallback itself is
                    // not retried.
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        //download failure return the default image
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", holdForAvatar.iv_designerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
        hold.tv_title.setText(rsBean.getTitle());
        hold.tv_desc.setText(rsBean.getIntro());
        // Shows the raw creation date string followed by the word for "created".
        hold.tv_time.setText(rsBean.getCreateTime() + "创建");
        hold.tv_companyName.setText(rsBean.getCompanyName());
        hold.tv_designerName.setText(rsBean.getDesignerName());
        // Displays "工期 N 天" (duration of N days). This text is rewritten on every bind, so the
        // ended and terminated labels set later do not leak into recycled rows.
        hold.tv_duration.setText("工期" + rsBean.getDuration() + "天");
        hold.tv_price.setText("￥" + rsBean.getItemAmount());
        // Only 0 shows the not-hosted label; 1 and every other value show the hosted label.
        if (rsBean.getIsHost() == 0) {
            hold.tv_isHost.setText("￥不托管");
        } else if (rsBean.getIsHost() == 1) {
            hold.tv_isHost.setText("￥托管");
        } else {
            hold.tv_isHost.setText("￥托管");
        }
        final Hold holdForHost = hold;
        // The click handler chooses the dialog text by reading the label currently shown, not the
        // record. The forcing argument 1 gives a dialog with a single acknowledge button.
        hold.tv_isHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdForHost.tv_isHost.getText().toString().equals("￥托管")) {
                    String content = "项目期间买家支付金额到平台，企业确定验收后，平台会将金额打给设计师";
                    showDialog(content, "托管", 1);
                } else {
                    String content = "项目期间买家不支付金额到平台，需双方线下交易，平台不进行担保";
                    showDialog(content, "不托管", 1);
                }

            }
        });


        //获取当前时间戳
        long startTime = TimeUtil.convert2long(rsBean.getCreateTime(), "yyyy-MM-dd");
        long nowTime = System.currentTimeMillis();
        boolean isOverTime;
        int progress;
        // startTime parses createTime in yyyy-MM-dd form. When the day offset from
        // TimeUtil.getOffectDay exceeds the duration, the row is over time and pinned at 100.
        // Otherwise it is proportional with integer division: an offset of 3 with a duration of 10
        // gives 3*100/10 = 30.
        if (TimeUtil.getOffectDay(nowTime, startTime) > rsBean.getDuration()) {
            //超时了，进度为最大
            progress = 100;
            isOverTime = true;
        } else {
            //否则按比例去算
            isOverTime = false;
            // A zero duration yields 100 instead of dividing by zero. This branch is reached only
            // when the offset is not above the duration.
            progress = rsBean.getDuration() == 0 ? 100 : TimeUtil.getOffectDay(nowTime, startTime) * 100 / rsBean.getDuration();
        }

        final Hold holdForProgress = hold;
        final int progressValue = progress;
        // The bar width is known only after layout, so the calculation waits for the next global
        // layout pass. This listener is registered on every bind, including states that hide the
        // bar.
        hold.view_tempProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes each registration run once, instead of on
                // every later layout pass.
                holdForProgress.view_tempProgress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int parentWidth = holdForProgress.view_tempProgress.getWidth();
                // view_tempProgress is the full-width track, and the bar gets the same share of
                // it: a 600 px track at 30 gives 600*30/100 = 180 px.
                int setWidth = parentWidth * progressValue / 100;
                // Fresh LayoutParams replace the bar's existing ones, so any RelativeLayout rules
                // or margins from the layout file are dropped.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(setWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                holdForProgress.view_progress.setLayoutParams(layoutParams);
            }
        });

        // The state code decides which buttons, status and progress views show. States 1, 2, 3 and
        // 5 hide the progress block and duration. States 6, 7 and 9 show the live progress. States
        // 10 and 12 show a full 100% bar. Codes not listed change no visibility, so they keep the
        // recycled row's settings.
        switch (rsBean.getState()) {
            case 1:
                hold.tv_seeResult.setText("确认");
                hold.tv_seeResult.setVisibility(View.GONE);

                hold.tv_more.setVisibility(View.VISIBLE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.ll_btns.setVisibility(View.VISIBLE);

                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            case 2:
                //待确认
                hold.tv_seeResult.setText("确认");
                hold.tv_seeResult.setVisibility(View.GONE);

                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.VISIBLE);
                hold.tv_status.setText("等待对方确认");
                hold.ll_btns.setVisibility(View.VISIBLE);

                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            case 3:
                hold.tv_seeResult.setText("确认");
                hold.tv_seeResult.setVisibility(View.GONE);

                hold.tv_more.setVisibility(View.VISIBLE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.ll_btns.setVisibility(View.VISIBLE);

                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            case 5:
                //待对方支付

                hold.tv_seeResult.setText("支付");
                hold.tv_seeResult.setVisibility(View.GONE);

                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.VISIBLE);
                hold.tv_status.setText("等待对方支付");
                hold.ll_btns.setVisibility(View.GONE);

                hold.rl_progressParent.setVisibility(View.GONE);
                hold.tv_duration.setVisibility(View.GONE);
                break;
            case 6:
                hold.tv_seeResult.setText("查看成果");
                hold.tv_seeResult.setVisibility(View.GONE);

                hold.tv_more.setText("更多");
                hold.tv_more.setVisibility(View.VISIBLE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.ll_btns.setVisibility(View.VISIBLE);

                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.tv_duration.setVisibility(View.VISIBLE);
                // When over time, the filled bar is hidden and the track turns pink with "100%"
                // shown. Otherwise the bar is visible on a blue track and the computed percentage
                // is shown.
                if (isOverTime) {
                    hold.view_progress.setVisibility(View.GONE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    hold.tv_progress.setText("100%");
                } else {
                    hold.view_progress.setVisibility(View.VISIBLE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    hold.tv_progress.setText(progress + "%");
                }
                break;
            case 7:
                hold.tv_seeResult.setText("启动");
                // This is the only state shown here where tv_seeResult is visible with the start
                // label; its click still goes to seeResult with the position.
                hold.tv_seeResult.setVisibility(View.VISIBLE);

                hold.tv_more.setVisibility(View.GONE);
                hold.iv_seal.setVisibility(View.GONE);
                hold.tv_status.setVisibility(View.GONE);
                hold.tv_status.setText("暂停中");
                hold.ll_btns.setVisibility(View.VISIBLE);

                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.tv_duration.setVisibility(View.VISIBLE);
                if (isOverTime) {
                    hold.view_progress.setVisibility(View.GONE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    hold.tv_progress.setText("100%");
                } else {
                    hold.view_progress.setVisibility(View.VISIBLE);
                    hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    hold.tv_progress.setText(progress + "%");
                }
                break;
            case 9:
                // When evaluateState is 0, the evaluate button and live progress are shown. When
                // it is 1, only the seal image is shown and the buttons are hidden. Any other
                // value changes nothing in this branch.
                if (rsBean.getEvaluateState() == 0) {
                    //未评价
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);

                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);


                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                    if (isOverTime) {
                        hold.view_progress.setVisibility(View.GONE);
                        hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                        hold.tv_progress.setText("100%");
                    } else {
                        hold.view_progress.setVisibility(View.VISIBLE);
                        hold.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                        hold.tv_progress.setText(progress + "%");
                    }
                } else if (rsBean.getEvaluateState() == 1) {
                    //已评价
                    hold.tv_seeResult.setVisibility(View.GONE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                }
                break;
            case 10:
                //已结束
                hold.view_progress.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                hold.tv_progress.setText("100%");

                hold.tv_duration.setText("已结束");
                if (rsBean.getEvaluateState() == 0) {
                    //未评价
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);

                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);


                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    //已评价
                    hold.tv_seeResult.setVisibility(View.GONE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                }
                break;
            case 12:
                //已终止
                hold.view_progress.setVisibility(View.GONE);
                hold.rl_progressParent.setVisibility(View.VISIBLE);
                hold.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                hold.tv_progress.setText("100%");

                hold.tv_duration.setText("已终止");
                if (rsBean.getEvaluateState() == 0) {
                    //未评价
                    hold.tv_seeResult.setText("评价");
                    hold.tv_seeResult.setVisibility(View.VISIBLE);

                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.GONE);
                    hold.tv_status.setVisibility(View.GONE);


                    hold.rl_progressParent.setVisibility(View.VISIBLE);
                    hold.tv_duration.setVisibility(View.VISIBLE);
                } else if (rsBean.getEvaluateState() == 1) {
                    //已评价
                    hold.tv_seeResult.setVisibility(View.GONE);
                    hold.tv_more.setVisibility(View.GONE);
                    hold.iv_seal.setVisibility(View.VISIBLE);
                    hold.tv_status.setVisibility(View.GONE);
                    hold.tv_status.setText("已评价");
                }
                break;
            default:
                break;

        }

        // Both listeners are set again on every bind, so each captures the current row's position
        // and not the one the recycled view first held.
        final Hold holdForClick = hold;
        hold.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickLister != null) {
                    // Passes the clicked TextView together with the adapter position, so the
                    // callback can change the button or look up the record.
                    buttonClickLister.more(holdForClick.tv_more, position);
                }
            }
        });

        hold.tv_seeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickLister != null) {
                    buttonClickLister.seeResult(holdForClick.tv_seeResult, position);
                }
            }
        });

        return convertView;
    }


    /**
     * Receives the clicks on a row's more button and action button, along with the row position.
     */
    public interface ButtonClickLister {
        public void more(TextView textView, int position);

        public void seeResult(TextView textView, int position);
    }

    /**
     * Swaps the backing list without refreshing; the list view changes only after
     * notifyDataSetChanged is called on the adapter.
     */
    public void setData(List<ProjectList_Bean.RsBean> rsBeanList) {
        this.rsBeanList = rsBeanList;
    }


    public void setButtonClickListner(ButtonClickLister buttonClickListner) {
        this.buttonClickLister = buttonClickListner;
    }


    /**
     * 显示提示对话框
     *
     * @param content
     * @param title
     * @param forcing
     */
    public void showDialog(String content, String title, int forcing) {
        // Reuses the version-check dialog layout as a general notice: tv_version shows the title
        // and tv_content the message.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.dialog_version_checked, null);
        TextView tv_Version = view.findViewById(R.id.tv_version);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_update = view.findViewById(R.id.btn_update);
        Button btn_forcing = view.findViewById(R.id.btn_forcing);
        btn_forcing.setText("知道了");
        LinearLayout ll_cancelAndComfirm = view.findViewById(R.id.ll_cancelAndComfirm);
        // forcing 1 shows only the acknowledge button, labelled "知道了" (got it). Any other value
        // shows the cancel/confirm pair instead.
        if (forcing == 1) {
            btn_forcing.setVisibility(View.VISIBLE);
            ll_cancelAndComfirm.setVisibility(View.GONE);
        } else {
            btn_forcing.setVisibility(View.GONE);
            ll_cancelAndComfirm.setVisibility(View.VISIBLE);
        }

        // The cancel and confirm handlers are empty, so neither button closes the dialog.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_forcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Version.setText(title);
        tv_content.setText(content);
        dialog.setContentView(view);
        // Back-key and outside-touch dismissal are off, so in the shown code the dialog closes
        // only through the dismiss call in btn_forcing's handler.
        dialog.setCancelable(false);
        dialog.show();
    }
}
