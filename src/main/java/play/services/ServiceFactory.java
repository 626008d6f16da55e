/*
 * A ServiceSupplier that builds one of several service objects, chosen by kind, from the source
 * supplier it wraps; each call to createService builds a new instance.
 */
package play.services;

import android.content.Context;

import com.google.android.play.core.assetpacks.b0_2;
import com.google.android.play.core.assetpacks.g2_2;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.n1_2;

import inject.ServiceProviders;
import inject.ServiceSupplier;

public final class ServiceFactory implements ServiceSupplier
{
	public ServiceFactory(ServiceSupplier source, int lvl)
	{
		this.kind = lvl;
		// Every branch stores source the same way, so lvl only has an effect through kind.
		switch(lvl) {
			case 0:
			this.source = source;
			break;
			case 1:
			case 2:
			case 4:
			default:
			this.source = source;
		}
	}
	
	public final ServiceSupplier source;
	public final int kind;
	
	@Override
	public final Object createService() {
		Object service;
		// Kinds 0 and 1 cast source to ContextProvider, and kind 3 and the default case, which
		// also covers negative kinds, cast it to g2_2, so a source of another type throws
		// ClassCastException. Kind 2 wraps source with ServiceProviders.lazy instead.
		switch(kind) {
			case 0:
			   Context context = ((ContextProvider)source).getContext();
			   service = new VehicleAddCallback(context);
			   break;
			case 1:
			service = new ContextClient(((ContextProvider)source).getContext());
			break;
			case 2:
			service = new b0_2(ServiceProviders.lazy(source));
			break;
			case 3:
			service = new l0_2(((g2_2)source).a());
			break;
			default:
			service = new n1_2(((g2_2)source).a());
		}
			      
		return service;
	}
}
