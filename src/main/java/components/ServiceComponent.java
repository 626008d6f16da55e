package components;

import services.ContextModule;
import services.ServiceClient;
import suppliers.ServiceSupplier;

/**
 * The dependency graph: its supplier builds the client once from the context module and then
 * keeps returning it.
 */
public final class ServiceComponent {
    public final ServiceSupplier<ServiceClient> supplier;

    public ServiceComponent(final ContextModule module) {
        this.supplier = new ServiceSupplier<ServiceClient>() {
            private ServiceClient client;

            @Override
            public synchronized ServiceClient provide() {
                if (client == null) {
                    client = new ServiceClient(module.context);
                }
                return client;
            }
        };
    }
}
