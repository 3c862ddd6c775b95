/*
 * Binds operation entries as question-and-answer rows. The entry name fills the question text and
 * its subtitle fills the answer text. Nothing depends on position apart from the PatchProxy check.
 */
package ui.community;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class QuestionListAdapter extends CommonAdapter<RecommedBean.OperationBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuestionListAdapter(Context context, List<RecommedBean.OperationBean> datas) {
        super(context, R.layout.community_item_question_list, datas);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RecommedBean.OperationBean recommendItem, int position) {

        // When the PatchProxy result reports isSupported, the row is left unbound.
        if (PatchProxy.proxy(new Object[]{holder, recommendItem, new Integer(position)}, this, changeQuickRedirect, false, 5003739, new Class[]{com.zhy.adapter.recyclerview.base.ViewHolder.class, RecommedBean.OperationBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        TextView tvQuestion = holder.getView(R.id.tv_q);
        TextView tvAnswer = holder.getView(R.id.tv_a);
        LinearLayout llQuestion = holder.getView(R.id.ll_q);
        LinearLayout llAnswer = holder.getView(R.id.ll_a);
        // The answer comes from getSubTitle and the question from getName, the same fields the
        // other operation adapters use for content and title.
        tvAnswer.setText(recommendItem.getSubTitle());
        tvQuestion.setText(recommendItem.getName());
    }

}
