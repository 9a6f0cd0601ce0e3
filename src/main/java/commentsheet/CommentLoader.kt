package commentsheet

import B2.ResultDispatcher
import adapters.CommentAdapter
import app.views.binding.ListSectionBinding
import comments.CommentSheetController
import lanvovan.melravo._superapp.models.DataItemAduan

/** Loads a complaint's comments into its sheet: the list, or "no comments yet" (B2.ResultDispatcher kind 3). */
class CommentLoader(
    private val comment: CommentSheetController,
    private val itemAduan: DataItemAduan,
    private val bindingSheet: ListSectionBinding,
    private val adapter: CommentAdapter
) {
    fun loadComments() {
        comment.superAppViewModel.getComments(itemAduan.idLaporan.orEmpty())
            .observe(comment.lifecycleOwner) { ResultDispatcher(3, bindingSheet, adapter)(it) }
    }
}
