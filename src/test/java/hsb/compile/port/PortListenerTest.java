/*
 * Checks that starting this auto-configured Spring Boot app connects to local port 60012 and sends
 * three ints: 2, the process id, and the bound web server port. The listening socket opens before
 * the app starts, so the connection can queue.
 */
package hsb.compile.port;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;

@EnableAutoConfiguration
public class PortListenerTest {

    public static void main(String[] args) {
        SpringApplication.run(PortListenerTest.class, args);
    }

    @Test
    public void sendsPidAndPortWhenTheWebServerStarts() throws Exception {
        try (ServerSocket server = new ServerSocket(60012);
                ConfigurableApplicationContext app = SpringApplication.run(PortListenerTest.class, "--server.port=0")) {
            // Accept fails after ten seconds rather than hanging if nothing connects.
            server.setSoTimeout(10000);
            try (Socket socket = server.accept()) {
                DataInputStream reader = new DataInputStream(socket.getInputStream());
                assertEquals(2, reader.readInt());
                assertEquals(ProcessHandle.current().pid(), reader.readInt());
                // Port 0 picks a random free port, so the actual port comes from
                // local.server.port.
                assertEquals(app.getEnvironment().getProperty("local.server.port"), String.valueOf(reader.readInt()));
            }
        }
    }
}
