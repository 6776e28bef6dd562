/*
 * Prints the embedded web server's port and this process's id once the server has started, then
 * reports both over a local TCP connection.
 */
package hsb.compile.port;

import java.io.DataOutputStream;
import java.net.Socket;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;

public class PortListener implements ApplicationListener<WebServerInitializedEvent> {

    @Override
    public void onApplicationEvent(WebServerInitializedEvent evt) {
        int port = evt.getWebServer().getPort();
        System.out.println("启动的web端口号号号是:"+port);
        long pid = ProcessHandle.current().pid();
        System.out.println(pid);
        sendPortInfo((int) pid,port);
    }

    public void sendPortInfo(int pid,int port) {
        // Sends 2, the pid and the web port to a listener on local port 60012
        try (Socket socket = new Socket("127.0.0.1", 60012)) {
            // DataOutputStream writes each int as four big-endian bytes, so the receiver gets
            // exactly twelve bytes: 2, pid, port.
            DataOutputStream writer = new DataOutputStream(socket.getOutputStream());
            writer.writeInt(2);
            writer.writeInt(pid);
            writer.writeInt(port);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
