/*
 * Shows a swipeable stack of cards loaded through RequestCatMeetViewModel.getCardList, wrapping
 * each result as a HomeImageCardItem and appending it to the stack adapter. Swiping away the top
 * card removes it and loads more once one card or fewer remain. A shared event stream sends praise
 * toggles to RequestUserViewModel and triggers a refresh, which clears the stack, animates the
 * empty view and reloads after a delay.
 */
package com.zalbevex.myy.app.ui.fragment.card

import android.os.Bundle
import com.zalbevex.myy.app.ui.activity.sw.BaseCardItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalbevex.myy.R
import com.zalbevex.myy.app.base.BaseFragment
import com.zalbevex.myy.app.util.Rotate3dAnimation
import com.zalbevex.myy.data.model.enums.PraiseType
import com.zalbevex.myy.databinding.FragmentCardBinding
import com.zalbevex.myy.eventViewModel
import com.zalbevex.myy.viewmodel.request.RequestCatMeetViewModel
import com.zalbevex.myy.viewmodel.request.RequestUserViewModel
import com.zalbevex.myy.widget.stackcardsview.StackCardsView
import com.cyleto.common.base.appContext
import com.cyleto.common.ext.view.gone
import com.cyleto.common.ext.view.visible

class CardFragment : BaseFragment<RequestCatMeetViewModel, FragmentCardBinding>(),
        StackCardsView.OnCardSwipedListener {
    override fun layoutId(): Int {
        return R.layout.fragment_card
    }

    override fun lazyLoadTime(): Long {
        return 100
    }

    /**
     * Used only to send praise and unpraise requests; its results are not observed here.
     */
    val requestUserViewModel: RequestUserViewModel by viewModels()

    val mAdapter: CardAdapter by lazy { CardAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.run {
            getStatusBarRelativeLayout(this)
        }
        mDatabind.homeCards.run {
            addOnCardSwipedListener(this@CardFragment)
            adapter = mAdapter
        }
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        getData()
    }
    private fun getData() {
        mViewModel.getCardList()
    }

    override fun createObserver() {
        super.createObserver()
        // Only successful results are handled; on failure the stack keeps its current cards. A
        // success with an empty list appends nothing but still hides the empty view.
        mViewModel.cardRoundList.observe(this, Observer { resultState ->
            if (resultState.isSuccess) {
                val cardList = arrayListOf<BaseCardItem>()
                resultState.data?.forEach {
                    cardList.add(HomeImageCardItem(appContext, it))
                }
                mAdapter.appendItems(cardList)
                mDatabind.homeCardsEmpty.gone()
            }
        })

        eventViewModel.evenEval.observe(this, Observer {
            if (it.evalStr == eventViewModel.EVENT_CARD_FOLLOW) {
                val be = it.evalContent.toString()
                val userid = it.evalContentOther.toString()
                // "1" adds a praise for the card and "2" removes it; the card list pages send
                // "11" / "22" for their own cards, which are theirs to handle.
                if (be == "1") {
                    // The user id from evalContentOther is the target of the USERCARD praise
                    // request.
                    requestUserViewModel.commentPraise(
                            PraiseType.USERCARD,
                            userid,
                            -1
                    )
                } else if (be == "2") {
                    requestUserViewModel.deleteCommentPraise(
                            PraiseType.USERCARD,
                            userid,
                            -1
                    )
                }
            }else if (it.evalStr == eventViewModel.EVENT_CARD_REFRESH){
                // Refresh order: drop every card, reveal the empty view, play its 400 ms
                // animation, then request new cards 500 ms later.
                mAdapter.removeAll()
                mDatabind.homeCardsEmpty.visible()
                showAnimation(mDatabind.homeCardsEmpty)
                mDatabind.homeCardsEmpty
                    .postDelayed({ getData() }, 500)
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters this fragment so the card view no longer calls back into it after the view
        // is destroyed.
        mDatabind.homeCards.removeOnCardSwipedListener(this)
    }

    /**
     * Always removes index 0, the top card, and shows the empty view behind the stack until the
     * next successful load hides it. For example, with 2 cards a dismiss leaves 1, so getData
     * runs.
     */
    override fun onCardDismiss(direction: Int) {
        mDatabind.homeCardsEmpty.visible()
        mAdapter.remove(0)
        if (mAdapter.count <= 1) {
            getData()
        }
    }

    override fun onCardScrolled(mview: View, progress: Float, direction: Int) {
    }

    private fun showAnimation(view: View) {
        // 2.toFloat() binds before the division, so this is float division: a width of 301 gives
        // 150.5.
        val centerX = view.width / 2.toFloat();
        val centerY = view.height / 2.toFloat();
        //创建一个3D旋转对象
        val animation = Rotate3dAnimation(
                0F,
                0.9F,
                centerX,
                centerY,
                0F,
                Rotate3dAnimation.ROTATE_Y_AXIS,
                false
        )
        animation.duration = 400
        // CycleInterpolator(2f) runs two full sine cycles within the 400 ms, so the rotation
        // swings back and forth and ends where it started.
        animation.interpolator = CycleInterpolator(2f)
        animation.repeatCount = 0
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Clears the finished animation from the view so the view is left without an
                // attached animation.
                view.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })
        view.startAnimation(animation)
    }
}
