// Stand-in for the host's mixin loader (stubs/): a Java agent that boots Mixin, adds the mod's mixin config (the
// agent's argument) and weaves classes as they load.
package host.mixin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

public class MixinAgent {
    public static void premain(String config, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        HostMixinService service = (HostMixinService) MixinService.getService();
        // The phase jumps straight to DEFAULT after boot, where a game launcher first passes
        // through Mixin's earlier startup phases.
        service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || name.startsWith("org/spongepowered/") || name.startsWith("host/mixin/")) return null;
                try {
                    byte[] woven = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return woven == bytes ? null : woven;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
