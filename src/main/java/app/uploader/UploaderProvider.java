/*
 * Supplies a new Uploader each time get() is called. It asks seven stored providers for the
 * context, backend registry, event store, scheduler, executor, synchronizer and clock, and passes
 * them to the constructor. The first constructor stores seven ready-made providers. The second
 * builds a chain from an AppModule, where each factory is given the suppliers created before it
 * and is wrapped in ServiceProviders unless it already is one. The order of those assignments
 * matters, because each factory reads fields set earlier.
 */
package app.uploader;

import android.content.Context;

import appupdate.AppModule;
import appupdate.ClockFactory;
import appupdate.ContextModule;
import appupdate.DelegateFactory;
import appupdate.SchedulerFactory;
import play.services.ServiceFactory;

import di.ServiceProviders;
import di.ServiceSupplier;
import inject.ResultWrapper;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

public final class UploaderProvider implements ResultWrapper {
    public final Object contextProvider;
    public final Object backendRegistryProvider;
    public final Object eventStoreProvider;
    public final Object schedulerProvider;
    public final Object executorProvider;
    public final Object synchronizerProvider;
    public final Object clockProvider;

    /**
     * Providers are stored in the same order as Uploader's constructor parameters. get() casts
     * each result to that position's type, so passing them in a different order fails at get().
     */
    public UploaderProvider(ResultWrapper p0, ResultWrapper p1, ResultWrapper p2, ResultWrapper p3, ResultWrapper p4, ResultWrapper p5, ResultWrapper p6) {
        this.contextProvider = p0;
        this.backendRegistryProvider = p1;
        this.eventStoreProvider = p2;
        this.schedulerProvider = p3;
        this.executorProvider = p4;
        this.synchronizerProvider = p5;
        this.clockProvider = p6;
    }

    /**
     * Builds the providers from one AppModule. The field names do not describe what is stored: for
     * example, backendRegistryProvider holds the ContextModule that most later factories receive.
     */
    public UploaderProvider(AppModule appModule) {
        this.contextProvider = this;
        this.backendRegistryProvider = new ContextModule(appModule);
        ServiceSupplier serviceFactory = new ServiceFactory((ServiceSupplier) this.backendRegistryProvider, 1);
        Object obj = ServiceProviders.UNINITIALIZED;
        // Wraps a factory in ServiceProviders only if it is not already one, so a supplier is
        // never wrapped twice.
        if (!(serviceFactory instanceof ServiceProviders)) {
            serviceFactory = new ServiceProviders(serviceFactory);
        }
        this.eventStoreProvider = serviceFactory;
        ServiceSupplier delegateFactory = new DelegateFactory((ServiceSupplier) this.backendRegistryProvider, (ServiceSupplier) this.eventStoreProvider, 0);
        if (!(delegateFactory instanceof ServiceProviders)) {
            delegateFactory = new ServiceProviders(delegateFactory);
        }
        this.schedulerProvider = delegateFactory;
        ServiceSupplier serviceFactory2 = new ServiceFactory((ServiceSupplier) this.backendRegistryProvider, 0);
        if (!(serviceFactory2 instanceof ServiceProviders)) {
            serviceFactory2 = new ServiceProviders(serviceFactory2);
        }
        this.executorProvider = serviceFactory2;
        // This factory takes the suppliers stored in schedulerProvider, executorProvider and
        // backendRegistryProvider, so it can only be built after those three fields are set.
        ServiceSupplier schedulerFactory = new SchedulerFactory((ServiceSupplier) this.schedulerProvider, (ServiceSupplier) this.executorProvider, (ServiceSupplier) this.backendRegistryProvider, 0);
        if (!(schedulerFactory instanceof ServiceProviders)) {
            schedulerFactory = new ServiceProviders(schedulerFactory);
        }
        this.synchronizerProvider = schedulerFactory;
        ServiceSupplier clockFactory = new ClockFactory((ServiceSupplier) this.synchronizerProvider, 0);
        if (!(clockFactory instanceof ServiceProviders)) {
            clockFactory = new ServiceProviders(clockFactory);
        }
        this.clockProvider = clockFactory;
    }

    @Override
    public final Object get() {
        // Each call reads every provider again, so whether the parts are shared between Uploaders
        // depends on the providers themselves.
        Context context = (Context) ((ResultWrapper) this.contextProvider).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((ResultWrapper) this.backendRegistryProvider).get();
        EventStore eventStore = (EventStore) ((ResultWrapper) this.eventStoreProvider).get();
        Scheduler scheduler = (Scheduler) ((ResultWrapper) this.schedulerProvider).get();
        Executor executor = (Executor) ((ResultWrapper) this.executorProvider).get();
        SynchronizationGuard synchronizer = (SynchronizationGuard) ((ResultWrapper) this.synchronizerProvider).get();
        Clock clock = (Clock) ((ResultWrapper) this.clockProvider).get();
        return new Uploader(context, backendRegistry, eventStore, scheduler, executor, synchronizer, clock);
    }
}
