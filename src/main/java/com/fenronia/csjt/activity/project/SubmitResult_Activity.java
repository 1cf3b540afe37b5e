/*
 * Lets the user write a result description, attach up to nine pictures and publish them for one
 * project stage. Picked paths collect in imagList, which the grid adapter shows, and the grid cell
 * just past the last picture acts as the add button. Long-pressing a picture opens a delete dialog
 * that removes it through the handler. Publishing checks the text and picture count, compresses
 * each picture on a background thread, hands the copies to the handler on the main thread, uploads
 * them, turns the returned URLs into attachment JSON and submits it; the failure branches hide the
 * loading dialog and show a toast.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.AddPhotos_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResult_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_project_desc)
    EditText etProjectDesc;

    @Bind(R.id.gv_add)
    NoScrollGridView gvAdd;

    @Bind(R.id.tv_descCount)
    TextView tvDescCount;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Request code for the picture picker, matched again in onActivityResult.
     */
    private static final int IMAGE = 1;

    /**
     * Local paths of the chosen pictures in grid order, so a grid position is also an index here;
     * the adapter, the handler and the upload all read this same list.
     */
    ArrayList<String> imagList = new ArrayList<>();

    AddPhotos_Adapter addPhotos_adapter;
    LoadingDialog loadingDialog;//加载动画
    /**
     * The project, stage and title identify what the result belongs to; they come from the
     * launching intent and are written to the saved state so a recreated activity keeps them.
     */
    String pid;
    String stagesId;
    String title;

    @Override
    protected int getView() {
        return R.layout.activity_submit_result_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        stagesId = getIntent().getStringExtra("stagesId");
        title = getIntent().getStringExtra("title");

        loadingDialog = new LoadingDialog(context);
        tvTiitleText.setText("提交成果");
        // The right-hand header area is hidden because this screen has no right action.
        rlRight.setVisibility(View.GONE);

        addPhotos_adapter = new AddPhotos_Adapter(context, imagList);
        gvAdd.setAdapter(addPhotos_adapter);


    }

    @Override
    protected void initListerner() {
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long l) {
                // With 3 pictures, positions 0 to 2 are pictures and position 3 is the add cell
                // that opens the picker.
                if (position == imagList.size()) {
                    PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, new PermissionUtil.PermissionCallBack() {
                        @Override
                        public void hasPermission() {
                            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", true);
                            // The picker may return only what is left of the nine-picture limit:
                            // with 3 pictures already chosen it allows 6 more.
                            intent.putExtra("max_select_count", 9 - imagList.size());//选择数量
                            intent.putExtra("select_count_mode", 1);
                            startActivityForResult(intent, IMAGE);
                        }

                        @Override
                        public void noPermission() {

                        }

                        @Override
                        public void toSettingPage() {

                        }
                    });


                } else {

                    // Tapping an existing picture opens a preview of the whole list, starting at
                    // the tapped position.
                    startNewActicty(new Intent(context, PictureReference_Activity.class).putExtra("position", position).
                            putStringArrayListExtra("pictureReference", imagList));


                }
            }
        });


        etProjectDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is rebuilt from the full text length on every change, for example 12
                // characters shows 12/300; the 300 is only displayed here, not enforced.
                tvDescCount.setText(etProjectDesc.getText().length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        gvAdd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
                                           long l) {
                // A long press on the add cell does nothing, and returning true consumes the event
                // so no ordinary click follows it.
                if (position != imagList.size()) {
                    // Deletion is not done here; the dialog posts a what 0 message and the handler
                    // removes the picture.
                    delPhotoDialog(context, position, handler);
                }

                return true;
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Only when the activity is recreated do the saved ids replace the values read from the
        // intent.
        if (savedInstanceState != null) {
            stagesId = savedInstanceState.getString("stagesId");
            pid = savedInstanceState.getString("pid");
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stagesId", stagesId);
        outState.putString("pid", pid);
        outState.putString("title", title);
    }

    @OnClick({R.id.tv_publish, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:

                break;
            case R.id.tv_publish:
                // Publishing stops with a toast when the description is empty or no picture is
                // chosen; a description of only spaces is still accepted.
                final String desc = etProjectDesc.getText().toString();
                if (desc == null || desc.equals("")) {
                    ToastUtils.showBottomToast("请输入成果描述");
                } else if (imagList.size() == 0) {
                    ToastUtils.showBottomToast("至少上传一张成果");

                } else {

                    // The dialog stays up across the compression thread and both network calls and
                    // is closed by hide in their callbacks.
                    loadingDialog.showDialog();

                    // Decoding and saving bitmaps is slow, so it runs on a worker thread; the
                    // result goes back through the handler so the upload starts on the main
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ArrayList<String> tempImgList = new ArrayList<String>();//上传图片路径缓存
                            for (String img : imagList) {
                                try {
                                    // Each picture is scaled down and saved as a new file named
                                    // after the current time in milliseconds; if saving throws,
                                    // that picture is skipped, so the upload list can be shorter
                                    // than imagList.
                                    tempImgList.add(MyBitmapUtils.saveBitmap(MyBitmapUtils.getSmallBitmap(img), System.currentTimeMillis() + ""));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // what 1 tells the handler to upload; it reads the description and
                            // paths from the bundle.
                            Message message = new Message();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("desc", desc);
                            bundle.putStringArrayList("path", tempImgList);
                            message.setData(bundle);
                            message.obj = tempImgList;
                            handler.sendMessage(message);
                        }
                    }).start();


                }


                break;
        }
    }

    /**
     * Created on the main thread, so its messages run there: what 0 removes the picture at arg1
     * and refreshes the grid, what 1 starts the upload with the compressed paths.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int position = msg.arg1;
                String s = imagList.get(position);
                // Removal is by index, so arg1 must still match the list; the adapter is then
                // given the list again and redrawn.
                imagList.remove(position);
                addPhotos_adapter.addImags(imagList);
                addPhotos_adapter.notifyDataSetChanged();
            }

            if (msg.what == 1) {
                Bundle data = msg.getData();
                String desc = data.getString("desc");
                ArrayList<String> path = data.getStringArrayList("path");
                // The upload is sent under the current user's id, with this screen's project,
                // stage and title.
                upLoadImag(UserInfoManager.getInstance(context).getUserId(), path, pid, stagesId, title, desc);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE:
                // 获取返回的图片列表
                if (resultCode == RESULT_OK) {
                    ArrayList<String> path = data
                            .getStringArrayListExtra("select_result");
                    // A cancelled pick or an empty result leaves the list unchanged; new paths are
                    // added after the existing ones.
                    if (path != null && path.size() >= 1) {
                        imagList.addAll(path);
                        addPhotos_adapter.addImags(imagList);
                        addPhotos_adapter.notifyDataSetChanged();
                    }


                }
                break;
        }
    }


    //上传图片
    public void upLoadImag(String userId, final ArrayList<String> path, final String projectId, final String phaseId, final String title, final String description) {


        UserRequest.upLoadImag(context, userId, path, new UpLoadListener() {
            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void dataSucceed(String s) {

                // The compressed copies are deleted as soon as the server answers, on success or
                // error; the original pictures in imagList are not touched.
                delPathAll(path);//删除压缩图片

                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(s, UpLoadImag_Bean.class);

                // The upload counts as successful only with flag 1 and a non-empty rs list of
                // image URLs.
                if (upLoadImag_bean != null && upLoadImag_bean.getFlag() == 1) {
                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        JSONArray attachInfo = new JSONArray();
                        for (String img : stringList
                                ) {
                            // Each URL becomes one attachment object with an empty title, so two
                            // URLs give [{"ImgUrl":u1,"ImgTitle":""},{"ImgUrl":u2,"ImgTitle":""}].
                            JSONObject imagsJsonObject = new JSONObject();
                            try {
                                imagsJsonObject.put("ImgUrl", img);
                                imagsJsonObject.put("ImgTitle", "");

                            } catch (JSONException e) {
                                e.printStackTrace();
                                hide();
                            }
                            attachInfo.put(imagsJsonObject);
                        }

                        // Submits with the activity's pid, stagesId and title fields together with
                        // the description and the attachment array just built.
                        submitResult(pid, stagesId, title, description, attachInfo);


                    } else {
                        ToastUtils.showBottomToast("发布失败");
                        hide();
                    }
                } else {
                    hide();
                    ToastUtils.showBottomToast("发布失败");
                }
            }

            @Override
            public void dataError(String s) {
                delPathAll(path);//删除压缩图片
                ToastUtils.showBottomToast("发布失败");
                hide();
            }
        });
    }

    private void submitResult(String projectId, String phaseId, String title,
                              String description, JSONArray attachInfo) {
        // Both success callbacks treat the response the same way: they hide the dialog first, then
        // only flag 1 counts as published, and a null parse or any other flag shows the failure
        // toast.
        UserRequest.submitResult(context, projectId, phaseId, title, description, attachInfo, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                hide();
                CommonRsBean commonRsBean = new Gson().fromJson(s, CommonRsBean.class);

                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布失败");
                } else {
                    if (commonRsBean.getFlag() == 1) {
                        ToastUtils.showBottomToast("发布成功");
                        // The broadcast lets any receiver registered for this action refresh its
                        // project list before this screen closes.
                        sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
                        finish();
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                }
            }

            @Override
            public void dataError(String s) {
                ToastUtils.showBottomToast("发布失败");
                hide();
            }

            @Override
            public void dataSucceedFlag0(String s) {
                hide();
                CommonRsBean commonRsBean = new Gson().fromJson(s, CommonRsBean.class);
                if (commonRsBean == null) {
                    ToastUtils.showBottomToast("发布失败");
                } else {
                    if (commonRsBean.getFlag() == 1) {
                        ToastUtils.showBottomToast("发布成功");
                        sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
                        finish();
                    } else {
                        ToastUtils.showBottomToast("发布失败");
                    }
                }
            }
        });
    }

    //关闭等待框
    private void hide() {
        // Checks for null because hide may be called from any callback, and the dialog only exists
        // after initView has run.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }


    //删除图片路径
    public void delPathAll(ArrayList<String> path) {
        // Deletes each file in the list, here the compressed copies made for the upload.
        for (String img : path
                ) {
            MyBitmapUtils.delFile(img);//删除图片
        }
    }

    /**
     * 删除图片弹出框
     */
    public static void delPhotoDialog(Context context, final int position, final Handler handle) {
        // Only posts a message with the position; the list change happens in the given handler, so
        // the dialog needs no access to the activity's state.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView tv = new TextView(context);
        tv.setText("删除");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        // A 300 by 40 dp row, converted to pixels for the current screen density.
        int width = SizeUtil.dip2px(context, 300);
        int height = SizeUtil.dip2px(context, 40);
        tv.setWidth(width);
        tv.setHeight(height);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message messge = new Message();
                messge.what = 0;
                messge.arg1 = position;
                // The message is sent before the dialog closes, and the removal then runs later in
                // the handler on the main thread.
                handle.sendMessage(messge);
                dialog.dismiss();
                dialog.dismiss();

            }
        });
        dialog.setContentView(tv);
        dialog.show();
    }


}
