package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ShopInfo

/**
 * The view model of the deals and shop screens: one shop's details.
 */
class ShopItemViewModel(application: Application) : ShopViewModel(application) {

    fun getShopInfo(shopId: Long): MutableLiveData<Resource<ReturnObject<ShopInfo>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<ShopInfo>>>()
        apiService.getShop(19L, shopId).enqueue(ShopInfoCallback2(liveData, this))
        return liveData
    }
}
