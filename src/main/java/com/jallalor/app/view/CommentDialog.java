/*
 * One dialog is built per screen and reused. showDialog stores the target (type, position,
 * commentId) and sets the hint. The send button later hands those same values back to the listener
 * together with the EditText, so the listener reads the text itself.
 */
package com.jallalor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.jallalor.app.R;

/**
 * The comment input: showDialog(0, ...) writes a comment on the article, showDialog(1, name,
 * position, commentId) a reply to that comment. "发送" hands the input to the listener, which
 * refuses an empty one; a non-empty one closes the dialog and clears the field.
 */
public class CommentDialog extends Dialog {

    private final EditText editText;
    private OnCommitListener onCommitListener;
    private int type;
    private int position;
    private String commentId;

    public CommentDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_comment);
        // Asks for the soft keyboard to be shown when the window takes focus, so typing can start
        // at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText = (EditText) findViewById(R.id.et_comment);
        findViewById(R.id.tv_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommitListener != null) {
                    onCommitListener.onCommit(editText, v, type, position, commentId);
                }
                // The listener runs first and still sees the text. Only afterwards is a non-empty
                // field cleared and the dialog closed; an empty one leaves the dialog open and the
                // field untouched.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setText("");
                    dismiss();
                }
            }
        });
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void showDialog(int type, String name, int position, String commentId) {
        this.type = type;
        this.position = position;
        this.commentId = commentId;
        // name is only used for a reply; for type 0 the hint is the plain comment prompt.
        editText.setHint(type == 0 ? "写评论..." : "回复 " + name + "：");
        show();
        editText.requestFocus();
    }

    public interface OnCommitListener {
        void onCommit(EditText editText, View view, int type, int position, String commentId);
    }
}
