/*
 * Registers PortListener as a bean only in a servlet-based web application, so the port report is
 * never sent from reactive or non-web applications.
 */
package hsb.compile.port;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class PortListenerAutoConfiguration {

    @Bean
    public PortListener applicationReadyEventListener() {
        return new PortListener();
    }
}
