/*
 * Shows the comments of one video, passed as an intent extra, in a single flat list: top-level
 * comments and, right below each one, its replies, indented. Top-level comments come page by page
 * from getsmvideocommentlist, tracked by pagenum. Replies come on demand from
 * getsmvideocommentinfo, with the last page asked for kept per parent in replyPages, and
 * insertReplies places them. send uses replyArg to pick the target user and parent id; after a
 * successful post the first page or that parent's replies are loaded again. Likes are sent one at
 * a time, with likeItem marking the one pending. Every reply arrives in handlerMessage, keyed by
 * msg.what.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.CommentData;
import com.work.mine.entity.CommentWrapper;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VideoEbo;
import com.work.mine.event.CommentArgEvt;
import com.work.mine.login.LoginActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of one video. Top-level comments (empty parentid) are paged; the replies of a comment
 * (parentid = its id) are fetched on demand and shown indented right below it. Tapping a row
 * makes the next comment a reply to it; tapping it again goes back to commenting the video.
 */
public class MainCommentActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    public EditText etComment;
    public TextView tvSend;

    /**
     * Read from the intent. Its commentcount is raised locally after each successful post and
     * feeds the title.
     */
    public VideoEbo video;
    /**
     * The top-level page last requested. A value of 1 or less makes the next list reply replace
     * all rows.
     */
    public int pagenum = 1;
    /**
     * Top-level comments in server order. Each one's loaded replies sit right after it, so a
     * parent and its replies form one contiguous run.
     */
    public List<CommentData.CommentEbo> itemList = new ArrayList<>();
    public MyAdapter myAdapter;
    /** Reply pages loaded so far, by parent comment id. */
    public Map<String, Integer> replyPages = new HashMap<>();
    /** The comment being replied to; null while commenting the video itself. */
    public CommentArgEvt replyArg;
    /**
     * The comment whose like request is pending. While it is set, further like taps are ignored;
     * the like reply clears it.
     */
    public CommentData.CommentEbo likeItem;

    public static void start(Context context, VideoEbo video) {
        Intent starter = new Intent(context, MainCommentActivity.class);
        starter.putExtra("video", video);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_main_comment;
    }

    @Override
    public void initTitle() {
        // showCount and every request read video, so it must be set before initView.
        video = (VideoEbo) getIntent().getSerializableExtra("video");
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        etComment = findViewById(R.id.et_comment);
        tvSend = findViewById(R.id.tv_send);
        // Needs tvTitle, so it comes after the lookups.
        showCount();
        myAdapter = new MyAdapter(R.layout.item_main_comment, itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> finish());
        tvSend.setOnClickListener(v -> send());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                loadComments();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                pagenum++;
                loadComments();
            }
        });
        // Tapping the row that is already the reply target switches back to commenting the video.
        myAdapter.setOnItemClickListener((adapter, view, position) -> setReplyTarget(itemList.get(position)));
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentData.CommentEbo item = itemList.get(position);
            if (view.getId() == R.id.tv_more) {
                // No entry means no replies loaded yet, so page 1 is asked for. After pages 1 and
                // 2 the next tap asks for page 3.
                Integer page = replyPages.get(item.getId());
                loadReplies(item.getId(), page == null ? 1 : page + 1);
            } else if (view.getId() == R.id.ll_like && checkLogin() && likeItem == null) {
                likeItem = item;
                ApiHelper.commentlikes(item.getId(), MyApp.app.getUserId(), mHandler);
            }
        });
    }

    @Override
    public void initData() {
        loadComments();
    }

    /**
     * A logged-out user sends an empty user id, so listing works without login.
     */
    public String userId() {
        return MyApp.app.hasLogin() ? MyApp.app.getUserId() : "";
    }

    public void loadComments() {
        ApiHelper.getsmvideocommentlist(userId(), video.getId(), pagenum + "", mHandler);
    }

    public void loadReplies(String parentId, int page) {
        // The page is stored before the request is sent, so the next "more" tap asks for the page
        // after it even if this reply has not arrived.
        replyPages.put(parentId, page);
        ApiHelper.getsmvideocommentinfo(userId(), video.getId(), parentId, page + "", mHandler);
    }

    public boolean checkLogin() {
        if (!MyApp.app.hasLogin()) LoginActivity.start(context);
        return MyApp.app.hasLogin();
    }

    /**
     * A comment with a non-empty parentid is a reply; an empty one means a top-level comment.
     */
    public static boolean isReply(CommentData.CommentEbo c) {
        return !TextUtils.isEmpty(c.getParentid());
    }

    public void showCount() {
        String count = video.getCommentcount();
        // For example, a count of "12" gives "12条评论", and a missing count gives "0条评论".
        tvTitle.setText((TextUtils.isEmpty(count) ? "0" : count) + "条评论");
    }

    public void setReplyTarget(CommentData.CommentEbo item) {
        // Uses object identity: only the same list item toggles the target off.
        if (replyArg != null && replyArg.commentEbo == item) {
            clearReply();
            return;
        }
        replyArg = new CommentArgEvt();
        replyArg.commentEbo = item;
        etComment.setHint("回复 @" + item.getNickname());
    }

    public void clearReply() {
        replyArg = null;
        etComment.setHint("说点什么...");
    }

    public void send() {
        if (Utils.isFastClick() || !checkLogin()) return;
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showMsg("请输入评论内容");
            return;
        }
        // Both stay empty when commenting the video itself.
        String tuserId = "", parentId = "";
        if (replyArg != null) {
            CommentData.CommentEbo target = replyArg.commentEbo;
            tuserId = target.getFuserid();
            // Replies stay one level deep. Answering a reply files the new comment under that
            // reply's parent, while tuserId still takes the tapped comment's fuserid.
            parentId = isReply(target) ? target.getParentid() : target.getId();
        }
        showLoadingDialog();
        ApiHelper.addcomment(video.getId(), MyApp.app.getUserId(), tuserId, text, parentId, mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Runs for every reply, including requests that never showed the dialog.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.PARENT_COMMENT_LIST: { // getsmvideocommentlist
                if (pagenum <= 1) refreshlayout.finishRefresh();
                else refreshlayout.finishLoadMore();
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    refreshlayout.setEnableLoadMore(false);
                    showMsg(resultVo.getResultNote());
                    break;
                }
                CommentData data = ((CommentWrapper) resultVo.getDetail()).getData();
                List<CommentData.CommentEbo> results = data == null ? null : data.getResults();
                // A first page replaces every row, so the reply page counts and the reply target,
                // which point at old rows, are reset as well.
                if (pagenum <= 1) {
                    itemList.clear();
                    replyPages.clear();
                    clearReply();
                }
                if (results != null) itemList.addAll(results);
                // Load-more stops on an empty page or once pagenum reaches totalPage; with
                // totalPage 2 that happens after page 2.
                if (results == null || results.isEmpty() || data.getTotalPage() <= pagenum) {
                    refreshlayout.setEnableLoadMore(false);
                }
                myAdapter.notifyDataSetChanged();
                break;
            }
            // One page of replies for a parent. On failure only the note is shown; replyPages has
            // already moved on to that page.
            case 26: { // getsmvideocommentinfo: one page of replies
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    showMsg(resultVo.getResultNote());
                    break;
                }
                CommentData data = ((CommentWrapper) resultVo.getDetail()).getData();
                if (data != null) insertReplies(data.getResults());
                break;
            }
            case ApiHelper.ADD_COMMENT: { // addcomment
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    showMsg(resultVo.getResultNote());
                    break;
                }
                showMsg("评论成功");
                etComment.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                String count = video.getCommentcount();
                // A missing count becomes 1; otherwise it goes up by one, so "5" becomes "6".
                video.setCommentcount((TextUtils.isEmpty(count) ? 1 : Integer.valueOf(count) + 1) + "");
                showCount();
                // Posts the "event_add_comment" tag with no payload to whatever subscribes to it.
                BusUtils.post("event_add_comment", BusUtils.NULL);
                // A comment on the video reloads from the first page, which also clears replyPages
                // and the reply target.
                if (replyArg == null) {
                    pagenum = 1;
                    refreshlayout.setEnableLoadMore(true);
                    loadComments();
                } else {
                    CommentData.CommentEbo target = replyArg.commentEbo;
                    // Uses the same parent rule as send, so the reload targets the top-level
                    // comment that now owns the new reply.
                    String parentId = isReply(target) ? target.getParentid() : target.getId();
                    CommentData.CommentEbo parent = findById(parentId);
                    // Raising the parent's count keeps its "展开N条回复" number right once the replies
                    // are shown again.
                    if (parent != null) parent.commentcount++;
                    // Removing the shown replies and loading page 1 again shows the new reply in
                    // server order and resets that parent's page in replyPages to 1.
                    removeReplies(parentId);
                    clearReply();
                    loadReplies(parentId, 1);
                }
                break;
            }
            case ApiHelper.COMMENT_LIKES: { // commentlikes: data "1" = liked now
                ResultVo resultVo = (ResultVo) msg.obj;
                // likeItem is cleared before any check, so every like reply, including a failure,
                // allows the next like tap.
                CommentData.CommentEbo item = likeItem;
                likeItem = null;
                if (resultVo.getResult() != 0 || item == null) {
                    showMsg(resultVo.getResultNote());
                    break;
                }
                String liked = ((LikeEbo) resultVo.getDetail()).getData();
                // The count changes only when the state flips. For example, islike "0" with data
                // "1" raises likes by one, and "1" with "1" leaves it as is. Math.max keeps it at
                // 0 or above.
                if ("1".equals(liked) != "1".equals(item.getIslike())) {
                    item.setLikes(Math.max(0, item.getLikes() + ("1".equals(liked) ? 1 : -1)));
                }
                item.setIslike(liked);
                myAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Linear search by id. Comments with a null id never match, and null is returned when nothing
     * matches.
     */
    public CommentData.CommentEbo findById(String id) {
        for (CommentData.CommentEbo c : itemList) {
            if (c.getId() != null && c.getId().equals(id)) return c;
        }
        return null;
    }

    public void removeReplies(String parentId) {
        // Walking backwards means each removal shifts only rows already visited.
        for (int i = itemList.size() - 1; i >= 0; i--) {
            if (parentId.equals(itemList.get(i).getParentid())) itemList.remove(i);
        }
        myAdapter.notifyDataSetChanged();
    }

    /** Puts replies right after their parent and its replies already shown, skipping ones shown. */
    public void insertReplies(List<CommentData.CommentEbo> replies) {
        // The parent is taken from the first reply, so every reply in this page is placed under
        // that parent.
        if (replies == null || replies.isEmpty()) return;
        String parentId = replies.get(0).getParentid();
        // If the parent is no longer in the list, findById gives null, indexOf gives -1, and the
        // page is dropped.
        int end = itemList.indexOf(findById(parentId));
        if (end < 0) return;
        end++;
        List<String> shown = new ArrayList<>();
        // Example: parent at index 4 with replies shown at 5 and 6 gives end 7, and shown holds
        // those two ids. A new page that repeats one of them adds only the others, starting at 7.
        while (end < itemList.size() && parentId.equals(itemList.get(end).getParentid())) {
            shown.add(itemList.get(end++).getId());
        }
        for (CommentData.CommentEbo r : replies) {
            if (!shown.contains(r.getId())) itemList.add(end++, r);
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the run of replies directly after the parent. Placing replies as one contiguous run
     * is what makes this count correct.
     */
    public int shownReplies(CommentData.CommentEbo parent) {
        int n = 0;
        for (int i = itemList.indexOf(parent) + 1; i < itemList.size()
                && parent.getId().equals(itemList.get(i).getParentid()); i++) n++;
        return n;
    }

    public class MyAdapter extends BaseQuickAdapter<CommentData.CommentEbo, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<CommentData.CommentEbo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, CommentData.CommentEbo item) {
            boolean reply = isReply(item);
            // The left padding is 56dp for replies and 10dp for top-level comments, converted to
            // pixels by density; at density 2 that is 112px or 20px.
            int left = (int) ((reply ? 56 : 10) * mContext.getResources().getDisplayMetrics().density);
            helper.itemView.setPadding(left, helper.itemView.getPaddingTop(),
                    helper.itemView.getPaddingRight(), helper.itemView.getPaddingBottom());
            Utils.loadImage(mContext, item.getHeadportraitpath(), (ImageView) helper.getView(R.id.img));
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.tv_content, reply && !TextUtils.isEmpty(item.getTusernickname())
                    ? "回复 " + item.getTusernickname() + "：" + item.getComment() : item.getComment());
            helper.setText(R.id.tv_time, item.getTimestr());
            helper.setText(R.id.tv_likes, item.getLikes() + "");
            helper.getView(R.id.iv_like).setAlpha("1".equals(item.getIslike()) ? 1f : 0.3f);
            // Only top-level rows show the button: its server reply count minus the replies shown.
            // For example, 5 with 2 shown reads "展开3条回复", and 0 or less hides it.
            int more = reply ? 0 : item.getCommentcount() - shownReplies(item);
            helper.getView(R.id.tv_more).setVisibility(more > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_more, "展开" + more + "条回复");
            // Registering these ids sends taps on the button and the like area to the item child
            // listener instead of the row click.
            helper.addOnClickListener(R.id.tv_more);
            helper.addOnClickListener(R.id.ll_like);
        }
    }
}
