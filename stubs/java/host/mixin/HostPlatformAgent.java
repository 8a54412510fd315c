// Stand-in for the host's mixin loader (stubs/): tells Mixin which side this is (the integrated client).
package host.mixin;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

import java.util.Collection;
import java.util.List;

public class HostPlatformAgent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    @Override
    public void init() {
    }

    @Override
    public String getSideName() { return "CLIENT"; }

    @Override
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
}
