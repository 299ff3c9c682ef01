/*
 * Feedback screen with three text fields and a submit button. The top bar gets a title and a back
 * button that closes the screen. On submit, it warns if every field is blank; otherwise it shows a
 * success toast and closes without sending the text anywhere. The view fields and the click
 * handler are filled in by the companion binding class.
 */
package com.bramerel.edit.lthree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.edit.lthree.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import little.boss.album.R;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

  private void onTopBarBack(View v) {
    this.finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initViews() {
      //初始化topBar
      topBar.setTitle("问题反馈");
      topBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBack(v));
  }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        int i = view.getId();
         // Only btnSubmit is bound to this handler, so this check passes for every click it
         // receives.
         if (i == R.id.btnSubmit) {
            // 提交按钮点击事件
             String content1 = etContent1.getText().toString();
             String content = etContent.getText().toString();
             String content2 = etContent2.getText().toString();
             // Text is trimmed first, so whitespace-only input counts as empty. One non-blank
             // field out of three is enough to go on, while "  " in all three shows the warning.
             if(content1.trim().isEmpty() && content.trim().isEmpty() && content2.trim().isEmpty()) {
                 Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
                 return;
             }

             // 模拟提交
             Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
             // 关闭页面
             finish();
        }
    }

}
