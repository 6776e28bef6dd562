// Stand-in for the listener on local port 60012: prints each report's three ints as "2 <pid> <port>".
import java.io.DataInputStream;
import java.net.ServerSocket;

public class PortReceiver {

    public static void main(String[] args) throws Exception {
        try (ServerSocket server = new ServerSocket(60012)) {
            while (true) {
                try (DataInputStream reader = new DataInputStream(server.accept().getInputStream())) {
                    System.out.println(reader.readInt() + " " + reader.readInt() + " " + reader.readInt());
                }
            }
        }
    }
}
