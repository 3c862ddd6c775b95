/*
 * Shows the ended team conversations as a plain list with a back button and no header row, and a
 * long press deletes one. onCreateView wires the adapter to this fragment as its row presenter and
 * starts load. load reads the teams on an IO coroutine and hands the rows to the adapter on the
 * main thread. Each delete calls load again, which rebuilds the whole list.
 */
package com.velveria.oc.business.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.message2.ConversationConstants
import app.message2.ConversationItem
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.velveria.oc.business.message.R
import com.velveria.oc.business.message.adapter.MessageAdapter
import com.velveria.oc.business.message.databinding.FragmentChatTeamFinishBinding
import com.velveria.oc.business.message.helper.ConversationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ended team chats (the message centre's folded row opens it): one row per team; a long press deletes it.
 */
class ChatTeamFinishFragment : Fragment(), MessageListPresenter {

    class PresenterHolder

    private lateinit var binding: FragmentChatTeamFinishBinding
    /**
     * Created with this fragment as its MessageListPresenter, so row long presses arrive at
     * onItemLongClick.
     */
    private val adapter = MessageAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_team_finish, container, false)
        binding.setClickHandler(PresenterHolder())
        binding.toolbarView.setTitle(R.string.message_team)
        binding.toolbarView.getIvLeft().setOnClickListener { requireActivity().finish() }
        adapter.setHeaderData(null)
        binding.messageList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.messageList.setAdapter(adapter)
        load()
        return binding.root
    }

    private fun load() {
        binding.loadingView.showDefaultLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val items = ConversationHelper.getFinishTeamList().map { team ->
                ConversationItem().apply {
                    headType = ConversationConstants.CHART_LIST
                    conversationBean = team
                    title = team.nickname
                    subTitle = team.messageDigest
                    msgTime = team.msgTime
                    isDeleteEnable = true
                }
            }
            withContext(Dispatchers.Main) {
                // The read can finish after the fragment is gone; without this check, the binding
                // and adapter of a detached fragment would be touched.
                if (!isAdded) return@withContext
                adapter.updateList(items)
                // An empty result replaces the loading view with the empty state; otherwise the
                // list is shown.
                if (items.isEmpty()) binding.loadingView.showDefaultEmpty() else binding.loadingView.showContent()
            }
        }
    }

    override fun onItemLongClick(item: ConversationItem?): Boolean {
        // Rows without a conversation bean or id are not consumed, and nothing is deleted.
        val id = item?.conversationBean?.conversationId ?: return false
        ConversationHelper.deleteConversation(id, SessionTypeEnum.Team)
        load()
        return true
    }

    override fun onItemTrack(item: ConversationItem?) {
    }

    override fun onOperationClick(item: ConversationItem?) {
    }
}
