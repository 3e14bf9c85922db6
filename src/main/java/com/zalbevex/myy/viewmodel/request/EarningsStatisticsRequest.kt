/*
 * Calls apiService.getEarningsStatistics, with no arguments, each time it is invoked.
 */
package com.zalbevex.myy.viewmodel.request

import com.zalbevex.myy.app.network.apiService

internal class EarningsStatisticsRequest {
    suspend operator fun invoke() = apiService.getEarningsStatistics()
}
