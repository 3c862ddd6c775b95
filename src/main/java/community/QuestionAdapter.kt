/*
 * Binds question view models to the question item layout through the shared data-binding adapter.
 */
package community

import androidx.lifecycle.ViewModel
import com.velveria.oc.m01.business.community.R

class QuestionAdapter(data: MutableList<QuestionViewModel>?, bindingVariable: Int) : BindingAdapter<QuestionAdapter.QuestionViewModel>(R.layout.community_item_question_vidoe, data, bindingVariable) {

    class QuestionViewModel : ViewModel()

}
