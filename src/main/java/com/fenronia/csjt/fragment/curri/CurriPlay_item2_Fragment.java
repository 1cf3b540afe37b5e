/*
 * Shows a course's attached files as a list, with a button on each row that either downloads the
 * file or opens the local copy. setData parses the course JSON into the files list and refreshes
 * the adapter that initView builds, so it relies on recyclerViewAdapter and mLoadHelpView already
 * existing. When a row is bound, the code checks whether the file is already under
 * FilesUtil.downPath and sets the button's state from that. A download click calls donwLoadFile,
 * whose callbacks post messages to downloadHandler, which then updates the FlikerProgressBar. The
 * host must be a CurriPlay_Activity, and courseId and isFee are carried across re-creation in the
 * saved-state bundle.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.prirara.cube.utils.FileUtils;
import com.prirara.cube.utils.OpenFile;
import com.prirara.cube.widget.FlikerProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class CurriPlay_item2_Fragment extends BaseFragment {

    @Bind(R.id.recycler)
    HRecyclerView recycler;

    private CommonAdapter recyclerViewAdapter;
    /**
     * Rows shown by the list; convert reads this field, so after setData swaps in the parsed list,
     * rows are bound from the new list.
     */
    List<CurriPlayDeatil_Bean.RsBean.FilesBean> files = new ArrayList<>();

    /**
     * Set in onAttach; the row click handler ignores taps while this is null or while its
     * isCanPlayVideo returns false.
     */
    CurriPlay_Activity curriPlay_activity;
    String courseId;//课程ID
    boolean isFee;//是否收费

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // activity.
        curriPlay_activity = (CurriPlay_Activity) context;
    }

    /**
     * No-argument constructor used when the framework re-creates the fragment; courseId and isFee
     * are then restored in onCreate from the saved bundle.
     */
    public CurriPlay_item2_Fragment() {
    }

    /**
     * Stores courseId and isFee in fields only; they survive re-creation through
     * onSaveInstanceState and onCreate.
     */
    public CurriPlay_item2_Fragment(String courseId, boolean isFee) {
        this.courseId = courseId;
        this.isFee = isFee;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curriplay_item2;
    }

    @Override
    protected void initView() {
        // Wraps the recycler so that setData can swap in the empty view.
        mLoadHelpView = new LoadHelpView(recycler);
        // convert binds one file row: it decodes the path, picks an icon by suffix, sets the
        // button state from the local copy, and wires the click.
        recyclerViewAdapter = new CommonAdapter<CurriPlayDeatil_Bean.RsBean.FilesBean>(context, R.layout.item_currifile_list, files) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                CurriPlayDeatil_Bean.RsBean.FilesBean filesBean = files.get(position);
                final int fileId = filesBean.getFileId();
                final String fileName = filesBean.getFileName();
                String filesBeanFilePath = filesBean.getFilePath();
                String filePath = "";
                try {
                    // The server path is URL-decoded as UTF-8, for example "a%20b.pdf" becomes "a
                    // b.pdf"; the decoded string serves as both the download url and the button
                    // tag.
                    filePath = URLDecoder.decode(filesBeanFilePath, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    filePath = filesBean.getFilePath();
                }
                final String finalFilePath = filePath;
                final String suffix = filesBean.getSuffix();

                // The label joins name and suffix, for example "Unit1" and ".pdf" give
                // "Unit1.pdf".
                holder.setText(R.id.tv_fileName, fileName + suffix);
                // For suffixes not listed here, such as .xls or .txt, no icon is set, so the image
                // view keeps whatever image it already holds.
                if (suffix.equals(".ppt") || suffix.equals(".pptx")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri1);
                } else if (suffix.equals(".doc") || suffix.equals(".docx")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri8);
                } else if (suffix.equals(".pdf")) {
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_curri10);
                } else if(suffix.equals(".jpg") || suffix.equals(".png") || suffix.equals(".jpeg")){
                    holder.setImageResource(R.id.iv_fileIcon, R.mipmap.ic_jpg);
                }

                ImageView view = holder.getView(R.id.iv_fileIcon);
                final FlikerProgressBar downloadBtn = holder.getView(R.id.tv_downLoad);
                // The tag names the file the recycled button now shows; a running download's
                // callbacks touch the button only while the tag is still their file.
                downloadBtn.setTag(finalFilePath);

                // A local copy lives at downPath + name_id + "/" + name_id + suffix; for example,
                // name "Unit1", id 7 and ".pdf" give downPath + "Unit1_7/Unit1_7.pdf". The open
                // branch rebuilds this same path.
                String downPath = FilesUtil.downPath+fileName+"_"+fileId;
                boolean exist = FileUtils.isExist(downPath +"/" + fileName+"_"+fileId + suffix);
                // Both branches post what=1, so once setReady has chosen the downloaded or
                // not-downloaded state, the handler calls finishLoad on the handler's thread.
                if (exist) {

                    //显示打开
                    downloadBtn.setReady(false);     //设置为已下载
                    Message message = new Message();
                    message.obj = downloadBtn;
                    message.what = 1;
                    downloadHandler.sendMessage(message);

                } else {

                    //显示下载
                    downloadBtn.setReady(true);  //设置为未下载
                    Message message = new Message();
                    message.obj = downloadBtn;
                    message.what = 1;
                    downloadHandler.sendMessage(message);

                }

                downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(curriPlay_activity == null || !curriPlay_activity.isCanPlayVideo()){
                            return;
                        }

                        // The button text selects the action: "下载文件" starts a download and "打开"
                        // opens the local copy, while any other text makes the tap do nothing.
                        String btnText = downloadBtn.getProgressText();
                        if (btnText.equals("下载文件")) {
                            // Both the expected path and the path built from the folder returned
                            // by FilesUtil.isExist must resolve inside downPath; otherwise the
                            // click is dropped without a download.
                            if (!isInsideDownPath(FilesUtil.downPath + fileName + "_" + fileId + "/" + fileName + "_" + fileId + suffix)) {
                                return;
                            }
                            String downPath = FilesUtil.isExist(fileName+"_"+fileId);
                            String targetPath = downPath + "/" + fileName+"_"+fileId + suffix;
                            if (!isInsideDownPath(targetPath)) {
                                return;
                            }
                            // The download source is the decoded server path and the destination
                            // is the checked local path.
                            donwLoadFile(downloadBtn, finalFilePath, targetPath);

                        } else if(btnText.equals("打开")){
                            String downPath = FilesUtil.downPath+fileName+"_"+fileId;
                            //打开系统文档浏览器
                            try {
                                // Each branch picks the OpenFile intent that matches the suffix; a
                                // suffix not listed here opens nothing.
                                if(suffix.equals(".pptx")){  //ppt，pptx
                                    Intent intent = OpenFile.getPPTFileIntent(downPath + "/" + fileName+"_"+fileId + ".pptx");
                                    startActivity(intent);
                                }else if(suffix.equals(".ppt")){
                                    Intent intent = OpenFile.getPPTFileIntent(downPath + "/" + fileName+"_"+fileId + ".ppt");
                                    startActivity(intent);

                                }else if(suffix.equals(".docx")) {  //word
                                    Intent intent = OpenFile.getWordFileIntent(downPath+"/"+fileName+"_"+fileId+".docx");
                                    startActivity(intent);
                                }else if( suffix.equals(".doc") ){
                                    Intent intent = OpenFile.getWordFileIntent(downPath+"/"+fileName+"_"+fileId+".doc");
                                    startActivity(intent);

                                }else if( suffix.equals(".xls") ){ //excel
                                    Intent intent = OpenFile.getExcelFileIntent(downPath+"/"+fileName+"_"+fileId+".xls");
                                    startActivity(intent);

                                }else if( suffix.equals(".txt") ){ //text
                                    Intent intent = OpenFile.getTextFileIntent(downPath+"/"+fileName+"_"+fileId+".txt");
                                    startActivity(intent);

                                }else if( suffix.equals(".pdf") ){ //pdf
                                    Intent intent = OpenFile.getPdfFileIntent(downPath+"/"+fileName+"_"+fileId+".pdf");
                                    startActivity(intent);

                                }else if( suffix.equals(".jpg") || suffix.equals(".png") || suffix.equals(".jpeg")){ //图片
                                    Intent intent = OpenFile.getImageFileIntent(downPath+"/"+fileName+"_"+fileId+suffix);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Toast toast = Toast.makeText(context, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }

                    }


                });


            }
        };
        // Plain list with no paging: refresh and load-more are both turned off.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);
    }

    /**
     * Both paths are made canonical so that ".." segments are resolved before comparing; with
     * downPath "/sd/dl", the path "/sd/dl/../x" becomes "/sd/x" and fails the prefix test. Adding
     * a trailing separator stops a sibling such as "/sd/dl2" from matching, and any IOException
     * counts as outside.
     */
    private static boolean isInsideDownPath(String path) {
        try {
            String base = new File(FilesUtil.downPath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Created with the no-argument constructor, so messages run on the thread that built the
     * fragment. what=1 finishes the button in whatever ready state it was given, and what=2
     * carries a percentage in arg1.
     */
    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FlikerProgressBar downloadBtn = (FlikerProgressBar) msg.obj;
            if (msg.what == 1) {
                downloadBtn.finishLoad();
            } else if (msg.what == 2) {
                // startLoad is called only when isFinished reports true, so the first progress
                // message after a finished state switches the button into loading while later ones
                // just move the progress.
                if (downloadBtn.isFinished()) {
                    downloadBtn.startLoad();
                }
                downloadBtn.setProgress(msg.arg1);

                // Values at or above 100 are clamped to 100 and the button is finished; for
                // example, arg1 of 100 ends the load.
                if (msg.arg1 >= 100) {
                    downloadBtn.setProgress(100);   //设置为下载完成
                    downloadBtn.finishLoad();
                }
            }
        }
    };

    /**
     * Parses the course detail JSON. Only a non-empty files list replaces the rows; null or empty
     * text, a missing rs, missing files or an empty list shows the empty view with a click that
     * does nothing. fromJson throws on malformed JSON, and that exception is not caught here.
     */
    public void setData(String data) {
        if (data != null && !data.equals("")) {
            Gson gson = new Gson();
            CurriPlayDeatil_Bean curriPlayDeatil_bean = gson.fromJson(data, CurriPlayDeatil_Bean.class);
            if (curriPlayDeatil_bean != null && curriPlayDeatil_bean.getRs() != null && curriPlayDeatil_bean.getRs().getFiles() != null && curriPlayDeatil_bean.getRs().getFiles().size() > 0) {
                CurriPlayDeatil_Bean.RsBean curriPlayDeatil_beanRs = curriPlayDeatil_bean.getRs();
                files = curriPlayDeatil_beanRs.getFiles();
                // The adapter is handed the new list too, while convert keeps reading it through
                // the files field.
                recyclerViewAdapter.setData(files);
                recyclerViewAdapter.notifyDataSetChanged();

            } else {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        } else {
            mLoadHelpView.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * The button reaches its finished state through onLoading reporting 100. onSuccess leaves it
     * unchanged; onFailure puts it back to "下载文件" so the download can be tried again. Once the
     * list has rebound the button to another file (its tag is no longer url), it is left alone.
     */
    public void donwLoadFile(final FlikerProgressBar downLoadBtn, final String url, String path) {
        HttpUrlProvider.getInstance().downLoadFile(url, path, "", new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

                if (!url.equals(downLoadBtn.getTag())) {
                    return;
                }
                // Whole-number percentage: for example, current 512 and total 2048 give 25. The
                // multiplication happens first, in long arithmetic, so integer division does not
                // lose the fraction.
                int progress = (int) (100 * current / total);

                //正在下载
                downLoadBtn.setReady(false);     //设置为下载中...
                Message message = new Message();
                message.obj = downLoadBtn;
                message.what = 2;
                message.arg1 = progress;
                downloadHandler.sendMessage(message);

            }

            @Override
            public void onSuccess(File t, String saveFilePath, String FileName) {

            }

            @Override
            public void onFailure() {
                // The toast appears even after the button has been rebound to another file; only
                // the button reset is guarded by the tag.
                ToastUtils.showBottomToast("下载失败");
                if (!url.equals(downLoadBtn.getTag())) {
                    return;
                }
                downLoadBtn.setReady(true);  //设置为未下载
                Message message = new Message();
                message.obj = downLoadBtn;
                message.what = 1;
                downloadHandler.sendMessage(message);
            }
        });
    }

    /**
     * On re-creation, courseId and isFee are restored here because the no-argument constructor
     * left them unset.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            isFee = savedInstanceState.getBoolean("isFee"); //是否收费
        }
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putBoolean("isFee", isFee);    //是否收费
    }


}
