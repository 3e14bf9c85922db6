/*
 * Wraps the parameterless product list fetch as a suspend function value that returns the
 * ApiResponse from apiService unchanged.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.ProductBean

class ProductListRequest : suspend () -> ApiResponse<ArrayList<ProductBean>> {
    override suspend fun invoke() = apiService.getProductList()
}
