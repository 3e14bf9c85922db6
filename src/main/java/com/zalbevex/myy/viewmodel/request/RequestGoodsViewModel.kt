/*
 * Runs the address, order and goods-list network calls for a screen and publishes each outcome
 * into LiveData for the UI to observe. Each method hands a suspend API call to requestNoCheck or
 * request and turns the result into an UpdateUiState or ListDataUiState carrying either data or an
 * error message. goodsListPageNo is the only shared state: getGoodsList reads it as the page to
 * request and advances it after each success, so pages load in order, and a refresh resets it to
 * 1.
 */
package com.zalbevex.myy.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.zalbevex.myy.app.ext.hasMore
import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.app.network.stateCallback.ListDataUiState
import com.zalbevex.myy.app.network.stateCallback.UpdateUiState
import com.zalbevex.myy.data.model.bean.GoodsBean
import com.zalbevex.myy.data.model.bean.OrderAddress
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.ext.request
import com.cyleto.common.ext.requestNoCheck
import com.cyleto.common.ext.util.logi
import com.cyleto.common.network.RequestSign
import com.cyleto.common.util.code.GsonUtils

class RequestGoodsViewModel : BaseViewModel() {
    //商品列表页码
    var goodsListPageNo = 1;

    //收货地址
    var addressInfo: MutableLiveData<UpdateUiState<OrderAddress>> = MutableLiveData()
    //设置地址状态
    var addressInfoChangeStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()

    //提交订单
    var createOrderStatus: MutableLiveData<UpdateUiState<Map<String, String>>> = MutableLiveData()

    //商品列表
    var goodsList : MutableLiveData<ListDataUiState<GoodsBean>> = MutableLiveData()

    /**
     * 获取地址信息
     */

    fun getAddressInfo_2(){
        // The success block gets the raw response, so the server's own success flag is checked
        // here and a failed flag still posts an error state. The third block handles failures that
        // arrive as an object with errorMsg.
        requestNoCheck({apiService.getAddressDetail()},
            {
            if (it.isSucces()){
                addressInfo.value = UpdateUiState(isSuccess = true, data = it.data)
            }else{
                addressInfo.value = UpdateUiState(isSuccess = false, errorMsg = it.message)
            }
        },{
                addressInfo.value = UpdateUiState(isSuccess = false,errorMsg = it.errorMsg)
            })
    }
    /**
     * 设置地址信息
     */
    fun setAddressInfo(contact:String,phone:String,city:String,address:String){
        // All four fields are sent as plain strings with no checks, so empty values go to the
        // server unchanged.
        val map = HashMap<String, String>()
        map["contact"] = contact
        map["phone"] = phone
        map["city"] = city
        map["address"] = address

        requestNoCheck({apiService.setAddress(map)},{
            if (it.isSucces()){
                addressInfoChangeStatus.value = UpdateUiState(isSuccess = true,data = it.data)
            }else{
                addressInfoChangeStatus.value = UpdateUiState(isSuccess = false,errorMsg = it.message)
            }
        },{
            addressInfoChangeStatus.value = UpdateUiState(isSuccess = false,errorMsg = it.errorMsg)
        })
    }

    /**
     * 生成订单
     */
    fun orderCreate(goods_id : String){
        val map = HashMap<String,String>()

        map["goods_id"] = goods_id.toString()

        val dataStr =GsonUtils.toJson(map)
        logi(dataStr,"SamLogin")


        requestNoCheck({

            // The signature is computed over the JSON of the same map that is sent, so any change
            // to map after dataStr is built would make the two disagree.
            var sign = RequestSign.sign(dataStr)
            apiService.orderCreate(sign,map)
        },{
            if (it.isSucces()){
                createOrderStatus.value = UpdateUiState(isSuccess = true,data = it.data)
            }else{
                createOrderStatus.value = UpdateUiState(isSuccess = false,errorMsg = it.message)
            }

        },{
            createOrderStatus.value = UpdateUiState(isSuccess = false,errorMsg = it.errorMsg)
        })
    }

    /**
     * 获取商品列表
     */

    fun getGoodsList(isRefresh:Boolean){
        if (isRefresh){
            // Without this reset, a refresh would continue from the page after the last one
            // loaded.
            goodsListPageNo = 1
        }
        val map = HashMap<String,String>()
        map["page"] = goodsListPageNo.toString()
        // Fixed page size of 50 items per request.
        map["perpage"] = "50"

        request({apiService.getGoodsList(map)},{
            // hasMore is computed with the page number just requested. For example, if page 1 was
            // requested, the counter then becomes 2 for the next load.
            val hasMore = hasMore(it.total,it.page,goodsListPageNo)
            // The counter advances only on success, so a failed load retries the same page.
            goodsListPageNo++
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                hasMore = hasMore,
                listData = it.data
            )
            goodsList.value = listDataUiState
        },{
            // On failure the page number is left unchanged, and isRefresh is kept so the UI can
            // tell whether a refresh or a load-more failed.
            val listDataUiState = ListDataUiState<GoodsBean>(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
            goodsList.value = listDataUiState
        })

    }

}
