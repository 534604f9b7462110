/*
 * Lets the user tag a chosen video with labels from the server, then uploads and publishes it.
 * main reads the video path, cover and description from the intent, wires four adapters, and
 * fetches up to three label groups, each shown in its own LabelsView section tagged with type 1, 2
 * or 3. Selecting or deselecting a chip calls addlables or removeLables, which keep mSelectlist
 * (the chips shown in the selected grid) and mList (the matching server beans) in step and refresh
 * the per-section counters through checkTabNumber. Submitting joins the chosen labels, uploads the
 * file, and posts the video with the returned URL only after that upload succeeds.
 */
package talnebex.net.facetofacejobprojrct.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvinix.baselibs.http.HttpCallBack;
import com.melvinix.baselibs.mcl.AbsAdapter;
import com.melvinix.baselibs.mcl.BindButterKnife;
import com.melvinix.baselibs.mcl.BindLayout;
import com.melvinix.baselibs.utils.LogUtil;
import com.melvinix.baselibs.view.DialogUtil;
import com.melvinix.baselibs.view.LabelsView;

import java.util.ArrayList;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.databinding.ItemVideoPushLabelsBinding;
import talnebex.net.facetofacejobprojrct.databinding.ItemVideoPushLabelsSelectBinding;
import talnebex.net.facetofacejobprojrct.http.HttpUtils;
import talnebex.net.facetofacejobprojrct.http.bean.VideoLablesBean;
import talnebex.net.facetofacejobprojrct.http.bean.VideoLablesEnter;
import talnebex.net.facetofacejobprojrct.http.bean.VideoLablesSelectBean;
import talnebex.net.facetofacejobprojrct.pagebase.AbsActivity;
import talnebex.net.facetofacejobprojrct.pagebase.BaseActivity;

@BindButterKnife
@BindLayout(layoutId = R.layout.activity_video_lables2)
public class VideoLables2Activity extends BaseActivity {
    @BindView(R.id.labelType)
    TextView labelType;
    @BindView(R.id.labelContent)
    TextView labelContent;
    @BindView(R.id.labelLink)
    TextView labelLink;
    @BindView(R.id.labelSelectRecycler)
    RecyclerView labelSelectRecycler;
    @BindView(R.id.labelRecyclerType)
    RecyclerView labelRecyclerType;
    @BindView(R.id.labelRecyclerContent)
    RecyclerView labelRecyclerContent;
    @BindView(R.id.labelRecyclerLink)
    RecyclerView labelRecyclerLink;
    /**
     * Chips the user has picked, shown in labelSelectRecycler; entry i describes the same
     * selection as mList entry i, and removeLables relies on that shared index.
     */
    private AbsAdapter<VideoLablesSelectBean, ItemVideoPushLabelsSelectBinding> mSelectAdapter;
    private List<VideoLablesSelectBean> mSelectlist = new ArrayList<>();
    AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding> mVideoTypeAdapter;
    List<VideoLablesBean> mVideoTypeList = new ArrayList<>();
    AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding> mVideoContentAdapter;
    List<VideoLablesBean> mVideoContentList = new ArrayList<>();
    AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding> mVideoLinkAdapter;
    List<VideoLablesBean> mVideoLinkList = new ArrayList<>();
    /**
     * Label positions currently selected in each section, rebuilt by checkTabNumber from
     * mSelectlist; typePostionList is used to restore selections when a chip is tapped in the
     * selected grid.
     */
    private List<Integer> typePostionList = new ArrayList<>();
    private List<Integer> contentPostionList = new ArrayList<>();
    private List<Integer> linkPostionList = new ArrayList<>();
    /**
     * Video file path, cover and description are passed in by froward and forwarded unchanged to
     * the upload and publish calls.
     */
    private String path = "";
    String videoUrl = "";
    private String videoCover = "";
    private String videoDes = "";
    /**
     * Server beans of the selected labels, in the same order as mSelectlist; their ids and names
     * become the publish request's id list and label string.
     */
    private List<VideoLablesEnter> mList = new ArrayList<>();
    /**
     * Section titles stay empty until the label response fills them, and checkTabNumber skips any
     * section whose title is still empty.
     */
    String videoLables = "";
    String titleType = "";
    String titleContent = "";
    String titleLink = "";

    /**
     * Starts this screen for a result with request code 101; the caller gets result code 100 when
     * the user backs out, because onBackPressed sets it.
     */
    public static void froward(AbsActivity mContext, String path, String videoCover, String videoDes) {
        Intent intent = new Intent(mContext, VideoLables2Activity.class);
        intent.putExtra("path", path);
        intent.putExtra("videoCover", videoCover);
        intent.putExtra("videoDes", videoDes);
        mContext.startActivityForResult(intent, 101);
    }


    /**
     * Order matters: the adapters are created and stored in fields before the label request,
     * because the response callback adds data through mVideoTypeAdapter and the other two.
     */
    @Override
    protected void main() {
        path = getIntent().getStringExtra("path");
        videoCover = getIntent().getStringExtra("videoCover");
        videoDes = getIntent().getStringExtra("videoDes");
        labelSelectRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        labelSelectRecycler.setAdapter(getSelectAdapter());
        labelRecyclerType.setAdapter(getVideoTypeAdapter());
        labelRecyclerContent.setAdapter(getVideoContentAdapter());
        labelRecyclerLink.setAdapter(getVideoLinkAdapter());

        // Label groups are requested with the argument "1"; the response reaches onSuccess through
        // checkApi and is observed against this activity's lifecycle.
        HttpUtils.getLabel("1").observe(this, response -> checkApi(response, new HttpCallBack<List<VideoLablesEnter>>() {
            @Override
            public void onSuccess(List<VideoLablesEnter> list, String successMsg) {
                // The group count picks how many sections appear: 1 fills the first and hides the
                // other two headers, 2 hides the third, 3 fills all; any other size has no branch
                // and leaves every section empty.
                switch (list.size()) {
                    case 1:
                        titleType = list.get(0).getLabelName();
                        // Initial counter text is the group name, a space, then "0/2", e.g. a
                        // group named Skills shows "Skills 0/2".
                        labelType.setText(list.get(0).getLabelName() + " " + 0 + "/" + "2");
                        // Each section holds one bean whose type (1, 2 or 3) is later passed as
                        // item.getType() to addlables and removeLables, letting checkTabNumber
                        // count selections per section.
                        VideoLablesBean data1 = new VideoLablesBean();
                        data1.setType(1);
                        data1.setTitle(titleType);
                        data1.setLables(list.get(0).getLabelList());
                        mVideoTypeList.add(data1);
                        mVideoTypeAdapter.addData(mVideoTypeList);
                        labelContent.setVisibility(View.GONE);
                        labelLink.setVisibility(View.GONE);

                        break;
                    case 2:
                        titleType = list.get(0).getLabelName();
                        titleContent = list.get(1).getLabelName();
                        labelLink.setVisibility(View.GONE);
                        labelType.setText(list.get(0).getLabelName() + " " + 0 + "/" + "2");
                        VideoLablesBean data2 = new VideoLablesBean();
                        data2.setType(1);
                        data2.setTitle(titleType);
                        data2.setLables(list.get(0).getLabelList());
                        mVideoTypeList.add(data2);
                        mVideoTypeAdapter.addData(mVideoTypeList);
                        labelContent.setText(list.get(1).getLabelName() + " " + 0 + "/" + "2");
                        VideoLablesBean dataContent = new VideoLablesBean();
                        dataContent.setType(2);
                        dataContent.setTitle(titleContent);
                        dataContent.setLables(list.get(1).getLabelList());
                        mVideoContentList.add(dataContent);
                        mVideoContentAdapter.addData(mVideoContentList);


                        break;
                    case 3:
                        titleType = list.get(0).getLabelName();
                        titleContent = list.get(1).getLabelName();
                        titleLink = list.get(2).getLabelName();
                        labelType.setText(list.get(0).getLabelName() + " " + 0 + "/" + "2");
                        VideoLablesBean data3 = new VideoLablesBean();
                        data3.setType(1);
                        data3.setTitle(titleType);
                        data3.setLables(list.get(0).getLabelList());
                        mVideoTypeList.add(data3);
                        mVideoTypeAdapter.addData(mVideoTypeList);
                        labelContent.setText(list.get(1).getLabelName() + " " + 0 + "/" + "2");
                        VideoLablesBean dataContent3 = new VideoLablesBean();
                        dataContent3.setType(2);
                        dataContent3.setTitle(titleContent);
                        dataContent3.setLables(list.get(1).getLabelList());
                        mVideoContentList.add(dataContent3);
                        mVideoContentAdapter.addData(mVideoContentList);
                        labelLink.setText(list.get(2).getLabelName() + " " + 0 + "/" + "2");
                        VideoLablesBean dataLink = new VideoLablesBean();
                        dataLink.setType(3);
                        dataLink.setTitle(titleLink);
                        dataLink.setLables(list.get(2).getLabelList());
                        mVideoLinkList.add(dataLink);
                        mVideoLinkAdapter.addData(mVideoLinkList);
                        break;
                }
            }
        }));

    }


    @Override
    public String setTitleText() {
        return "发布";
    }

    /**
     * Result code 100 tells the caller the user left without publishing; a successful publish
     * calls finish without setting a result here.
     */
    @Override
    public void onBackPressed() {
        setResult(100);
        super.onBackPressed();
    }


    @OnClick({R.id.labelSubmit})
    public void onViewClicked() {
        // With nothing selected a toast is shown and no upload starts; this guard also keeps the
        // substring below from running on an empty string.
        if (mList.size() == 0) {
            showToast("请选择视频标签");
            return;
        }
        List<Integer> integers = new ArrayList<>();
        // Reset before joining, so a repeated tap on submit does not append to the previous
        // attempt's names.
        videoLables = "";
        for (VideoLablesEnter bean : mList) {
            integers.add(bean.getId());
            videoLables = videoLables + "," + bean.getLabelName();

        }
        // Drops the leading comma the loop adds, e.g. names A and B build ",A,B" and become "A,B".
        videoLables = videoLables.substring(1);
        // The dialog is shown before the upload and replaced by a second one for publishing;
        // dissLoading runs before checkApi in each step, so the dialog closes whether or not the
        // request succeeded.
        loading = DialogUtil.loadingDialog(mContext, "视频上传中");
        showLoading();

        HttpUtils.postUploadVideo(path).observe(this, response -> {
            dissLoading();
            checkApi(response, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String serverUrl, String successMsg) {
                    // Publishing needs the server URL returned by the upload, which is why the two
                    // requests are nested rather than sent together.
                    videoUrl = serverUrl;
                    loading = DialogUtil.loadingDialog(mContext, "视频发布中");
                    showLoading();
                    HttpUtils.postPushVideo(videoUrl, videoDes, videoCover, integers, videoLables).observe(VideoLables2Activity.this, released -> {
                        dissLoading();
                        checkApi(released, new HttpCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                showToast("视频发布成功");
                                finish();
                            }
                        });
                    });

                }
            });

        });
    }

    /**
     * Adapter for the selected-chip grid. Tapping a chip from the first section clears that
     * section's LabelsView selection, drops the chip's label position from typePostionList and
     * reapplies the remaining positions; chips of types 2 and 3 have no branch, so tapping them
     * does nothing here.
     */
    private AbsAdapter getSelectAdapter() {
        (mSelectAdapter = new AbsAdapter<VideoLablesSelectBean, ItemVideoPushLabelsSelectBinding>() {
            @Override
            protected void onBindItem(ItemVideoPushLabelsSelectBinding binding, VideoLablesSelectBean item, int mPosition) {
                binding.itemVideoPushLabelsSelectTv.setText(item.getContent());
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_video_push_labels_select;
            }
        }).setOnItemClickListener((item, position) -> {
            switch (item.getType()) {
                case 1:
                    LogUtil.d(JSON.toJSONString(typePostionList));
                    LogUtil.d(JSON.toJSONString(item));
                    mVideoTypeAdapter.mBinding.itemVideoPushLabelsLabels.clearAllSelect();

                    // The loop compares the tapped chip's label position with each stored
                    // position; on a match it removes that entry and pushes the shortened list
                    // back through setSelects.
                    for (int i = 0; i < typePostionList.size(); i++) {
                        int p = typePostionList.get(i);
                        if (item.getLablesPosition() == p) {
                            typePostionList.remove(i);
                            mVideoTypeAdapter.mBinding.itemVideoPushLabelsLabels.setSelects(typePostionList);
                        }
                    }
                    break;
            }
        });
        return mSelectAdapter;
    }

    /**
     * Row adapter for the first section; each row shows the group title and its labels as chips
     * whose text comes from getLabelName.
     */
    private AbsAdapter getVideoTypeAdapter() {
        mVideoTypeAdapter = new AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding>() {
            @Override
            protected void onBindItem(ItemVideoPushLabelsBinding binding, VideoLablesBean item, int mPosition) {
                binding.itemVideoPushLabelsTitle.setText(item.getTitle());
                binding.itemVideoPushLabelsLabels.setLabels(item.getLables(), new LabelsView.LabelTextProvider<VideoLablesEnter>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VideoLablesEnter data) {
                        return data.getLabelName();
                    }
                });
                // A selection change carries the section type, the row index mPosition and the
                // chip index position; on select, the matching VideoLablesEnter is looked up in
                // this adapter's own list by those two indexes.
                binding.itemVideoPushLabelsLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        if (isSelect) {
                            addlables(item.getType(), mPosition, position, label.getText().toString(), getList().get(mPosition).getLables().get(position));
                        } else {
                            removeLables(item.getType(), mPosition, position, label.getText().toString());
                        }
                    }
                });

            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_video_push_labels;
            }
        };
        return mVideoTypeAdapter;
    }

    /**
     * Same binding as the first-section adapter, applied to the second section's rows.
     */
    private AbsAdapter getVideoContentAdapter() {
        mVideoContentAdapter = new AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding>() {
            @Override
            protected void onBindItem(ItemVideoPushLabelsBinding binding, VideoLablesBean item, int mPosition) {
                binding.itemVideoPushLabelsTitle.setText(item.getTitle());
                binding.itemVideoPushLabelsLabels.setLabels(item.getLables(), new LabelsView.LabelTextProvider<VideoLablesEnter>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VideoLablesEnter data) {
                        return data.getLabelName();
                    }
                });
                binding.itemVideoPushLabelsLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        if (isSelect) {
                            addlables(item.getType(), mPosition, position, label.getText().toString(), getList().get(mPosition).getLables().get(position));
                        } else {
                            removeLables(item.getType(), mPosition, position, label.getText().toString());
                        }
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_video_push_labels;
            }
        };
        return mVideoContentAdapter;
    }

    /**
     * Same binding again for the third section; the type stored in each row's bean, not the
     * adapter, decides which counter checkTabNumber updates.
     */
    private AbsAdapter getVideoLinkAdapter() {
        mVideoLinkAdapter = new AbsAdapter<VideoLablesBean, ItemVideoPushLabelsBinding>() {
            @Override
            protected void onBindItem(ItemVideoPushLabelsBinding binding, VideoLablesBean item, int mPosition) {
                binding.itemVideoPushLabelsTitle.setText(item.getTitle());
                binding.itemVideoPushLabelsLabels.setLabels(item.getLables(), new LabelsView.LabelTextProvider<VideoLablesEnter>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, VideoLablesEnter data) {
                        return data.getLabelName();
                    }
                });
                binding.itemVideoPushLabelsLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        if (isSelect) {
                            addlables(item.getType(), mPosition, position, label.getText().toString(), getList().get(mPosition).getLables().get(position));
                        } else {
                            removeLables(item.getType(), mPosition, position, label.getText().toString());
                        }
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_video_push_labels;
            }
        };
        return mVideoLinkAdapter;
    }


    /**
     * Appends one entry to both mSelectlist and mList so their indexes keep matching, recounts the
     * sections, then hands the full list back to the grid adapter and redraws it.
     */
    private void addlables(int type, int position, int labels, String content, VideoLablesEnter bean) {
        mSelectlist.add(new VideoLablesSelectBean(type, position, labels, content));
        mList.add(bean);
        checkTabNumber();
        mSelectAdapter.addData(mSelectlist);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Matches a selection on all four keys (type, row, chip index, text) and removes the entry at
     * that same index from both mSelectlist and mList, then recounts and refreshes the grid as
     * addlables does.
     */
    private void removeLables(int type, int position, int labels, String content) {
        for (int i = 0; i < mSelectlist.size(); i++) {
            VideoLablesSelectBean bean = mSelectlist.get(i);
            if (bean.getType() == type && bean.getPosition() == position && bean.getLablesPosition() == labels && bean.getContent().equals(content)) {
                mSelectlist.remove(i);
                mList.remove(i);
            }
        }

        checkTabNumber();
        mSelectAdapter.addData(mSelectlist);
        mSelectAdapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds the counters and position lists from scratch on each call, so they reflect
     * mSelectlist as it stands. Example: two type-1 entries and one type-2 entry give t=2, c=1,
     * l=0, typePostionList holds both label positions, and the headers read titleType + "2/2" and
     * titleContent + "1/2".
     */
    private void checkTabNumber() {
        int t = 0, c = 0, l = 0;
        typePostionList.clear();
        contentPostionList.clear();
        linkPostionList.clear();
        for (int i = 0; i < mSelectlist.size(); i++) {
            VideoLablesSelectBean bean = mSelectlist.get(i);
            if (bean.getType() == 1) {
                t++;
                typePostionList.add(bean.getLablesPosition());
            }
            if (bean.getType() == 2) {
                c++;
                contentPostionList.add(bean.getLablesPosition());
            }
            if (bean.getType() == 3) {
                l++;
                linkPostionList.add(bean.getLablesPosition());
            }
        }
        if (!titleType.isEmpty()) {
            labelType.setText(titleType + t + "/" + "2");
        }
        if (!titleContent.isEmpty()) {
            labelContent.setText(titleContent + c + "/" + "2");
        }
        if (!titleLink.isEmpty()) {
            labelLink.setText(titleLink + l + "/" + "2");
        }
    }
}
