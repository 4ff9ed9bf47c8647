/*
 * Shows a fixed-size window with fields for the OSM file, parameters file, output directory,
 * region name and optional log file, each filled in from the shared Arguments, along with chooser
 * buttons, a start button, a progress bar with a percentage label and a read-only console.
 * Pressing start checks that the four required fields are not empty, copies all five back into
 * Arguments, disables the button and asks the controller to start a numbered run. While the run
 * goes on, the controller moves the progress bar and percentage, log lines arrive through
 * addConsoleLine, and the button is re-enabled when the run ends. Closing the window is routed to
 * the controller's viewClosed.
 */
package org.n52.osm2nds.core.userinterface.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.n52.osm2nds.core.general.Arguments;
import org.n52.osm2nds.core.general.IController;

public class View extends JFrame implements ActionListener 
{
	private static final long serialVersionUID = 3728338463180834562L;
	
	private IController controller;	
	private Arguments arguments;
		
	private JScrollPane scrollPane;

	private JTextField textField_OSM;
	private JTextField textField_Parameters;
	private JTextField textField_output;
	private JTextField textField_region;
	private JTextField textField_log;
	
	private JButton button_OSM;
	private JButton button_Parameter;
	private JButton button_output;
	private JButton button_log;
	private JButton button_start;
		
	private JProgressBar progressBar;		
	private JLabel label_percentage; 
	
	private JTextArea textArea_console;
			
	private final int frame_width = 700;
	private final int frame_height =  700;	    
	
	/**
	 * Passed in by the controller; sets both the progress bar maximum and the percentage divisor.
	 */
	private final int numberOfSteps;
	private int currentProcessThreadNumber;
		
	public View(Controller controller, Arguments arguments, int numberOfSteps)
	{
		this.controller = controller;
		this.arguments = arguments;
		this.numberOfSteps = numberOfSteps;
		
		// Starts at -1 because the start handler increments it before each run, so the first run
		// gets number 0.
		currentProcessThreadNumber = -1;
		
	    // This listener routes window closing to the controller, which logs a cancelled run before
	    // exiting.
	    addWindowListener(new ViewWindowListener());
	    setTitle("OSM2NetworkDataset");

		URL iconURL = getClass().getResource("/resources/logo.gif");
	    ImageIcon imageIcon = new ImageIcon(iconURL);
	    Image image = imageIcon.getImage();
	    
	    setIconImage(image);
	    createLayout();
	    
	    // When the window closes, the listener receives windowClosing and viewClosed exits the
	    // program.
	    setDefaultCloseOperation(EXIT_ON_CLOSE);
	    setVisible(true);
	}

	private void createLayout() 
	{		   	
	    Container contentPane = getContentPane();
	    contentPane.setLayout(new BorderLayout());
	    
	    setSize( new Dimension(frame_width, frame_height) );
	    setResizable( false );
	   	    
	    try 
	    {		 
	    	// If the system look and feel cannot be set, the error is only printed and the default
	    	// look remains.
	    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    }
	    catch (Exception exception) 
	    {		 
	    	exception.printStackTrace();
	    }
	    // Applies the new look and feel to the components that already exist.
	    SwingUtilities.updateComponentTreeUI(this);
	    
	    Container layoutContainer = new Container();
	    // With no layout manager, each component is placed by setBounds in absolute pixels.
	    layoutContainer.setLayout(null);
	    
	    // Column 1 holds labels and fields; a 620-wide field starting at x 10 ends at 630, so the
	    // buttons in column 2 start at 640.
	    final int x_abs_column_1 = 10;
	    final int x_abs_column_2 = 640;
	    int y_abs_start = 10;
	    int y_abs_current = y_abs_start;

	    // Each row moves down by this step: description at y 10, OSM label at 35, OSM field at 60,
	    // and so on down to the log field at 260.
	    final int y_rel_offset = 25;
	    
	    final int label_width = 200;
	  	final int label_height = 30;
	  	
	  	final int textField_width = 620;
	  	final int textField_height = 23;
	  	
	  	final int button_width = 30;
	  	final int button_height = 23;
	  		  	
	  	JLabel label_description = new JLabel("This application converts an OSM file into an ArcGIS network.");
	  	label_description.setBounds(new Rectangle(x_abs_column_1, y_abs_current, 500, label_height));
		layoutContainer.add(label_description);
		y_abs_current += y_rel_offset;
	  	
	  	JLabel label_OSM = new JLabel("OSM (*.osm/*.xml)");
	    label_OSM.setBounds(new Rectangle(x_abs_column_1, y_abs_current, label_width, label_height));
	    layoutContainer.add(label_OSM);
	    y_abs_current += y_rel_offset;
	    
	    textField_OSM = new JTextField(this.arguments.getPath_file_OSM());
	    textField_OSM.setBounds(new Rectangle(x_abs_column_1, y_abs_current, textField_width, textField_height));
	    layoutContainer.add(textField_OSM);
	    button_OSM = new JButton("..."); 
	    button_OSM.setBounds(new Rectangle(x_abs_column_2, y_abs_current, button_width, button_height));
	    button_OSM.addActionListener(this);
	    layoutContainer.add(button_OSM);	    
	    y_abs_current += y_rel_offset;
	    
	    JLabel label_Parameters = new JLabel("Parameters (*.xml)");
	    label_Parameters.setBounds(new Rectangle(x_abs_column_1, y_abs_current, label_width, label_height));
	    layoutContainer.add(label_Parameters);
	    y_abs_current += y_rel_offset;
	
	    textField_Parameters = new JTextField(this.arguments.getPath_file_parameters());
	    textField_Parameters.setBounds(new Rectangle(x_abs_column_1, y_abs_current, textField_width, textField_height));
	    layoutContainer.add(textField_Parameters);
	    button_Parameter = new JButton("...");
	    button_Parameter.setBounds(new Rectangle(x_abs_column_2, y_abs_current, button_width, button_height));
	    button_Parameter.addActionListener(this);
	    layoutContainer.add(button_Parameter);
	    y_abs_current += y_rel_offset;

	    JLabel label_output = new JLabel("Output directory");
	    label_output.setBounds(new Rectangle(x_abs_column_1, y_abs_current, label_width, label_height));
	    layoutContainer.add(label_output);
	    y_abs_current += y_rel_offset;
	    
	    textField_output = new JTextField(this.arguments.getPath_directory_output());
	    textField_output.setBounds(new Rectangle(x_abs_column_1, y_abs_current, textField_width, textField_height));
	    layoutContainer.add(textField_output);
	    button_output = new JButton("...");
	    button_output.setBounds(new Rectangle(x_abs_column_2, y_abs_current, button_width, button_height));
	    button_output.addActionListener(this);
	    layoutContainer.add(button_output);
	    y_abs_current += y_rel_offset;
	    
	    JLabel label_region = new JLabel("Region name");
	    label_region.setBounds(new Rectangle(x_abs_column_1, y_abs_current, label_width, label_height));
	    layoutContainer.add(label_region);
	    y_abs_current += y_rel_offset;
	    
	    textField_region = new JTextField(this.arguments.getRegion_name());
	    textField_region.setBounds(new Rectangle(x_abs_column_1, y_abs_current, textField_width, textField_height));
	    layoutContainer.add(textField_region);
	    y_abs_current += y_rel_offset;
	    
	    JLabel label_log = new JLabel("Log file (optional)");
	    label_log.setBounds(new Rectangle(x_abs_column_1, y_abs_current, label_width, label_height));
	    layoutContainer.add(label_log);
	    y_abs_current += y_rel_offset;
	    
	    textField_log = new JTextField(this.arguments.getPath_file_log());
	    textField_log.setBounds(new Rectangle(x_abs_column_1, y_abs_current, textField_width, textField_height));
	    // Only the log text field gets an action listener; pressing Enter there matches none of the
	    // buttons in actionPerformed, so it does nothing.
	    textField_log.addActionListener(this);
	    layoutContainer.add(textField_log);
	    button_log = new JButton("...");
	    button_log.setBounds(new Rectangle(x_abs_column_2, y_abs_current, button_width, button_height));
	    button_log.addActionListener(this);
	    layoutContainer.add(button_log);
	    y_abs_current += y_rel_offset;
	    // The second step leaves an empty row, placing the start button at y 310.
	    y_abs_current += y_rel_offset;
	    
	    button_start = new JButton("Start conversion");
	    // Fixed position and width, not taken from the column constants.
	    button_start.setBounds(new Rectangle(290, y_abs_current, 150, button_height));
	    button_start.addActionListener(this);
	    layoutContainer.add(button_start);      
	    y_abs_current += y_rel_offset;
	    y_abs_current += y_rel_offset;
	    
	    // The range is 0 to numberOfSteps, so setValue(step) needs no scaling.
	    progressBar = new JProgressBar(0, numberOfSteps);
	    progressBar.setBounds(0, y_abs_current, 640, 25);
	    layoutContainer.add(progressBar);
	    label_percentage = new JLabel("0 %");
	    label_percentage.setAlignmentX(RIGHT_ALIGNMENT);	    
		label_percentage.setBounds(new Rectangle(650, y_abs_current, 200, label_height));
		layoutContainer.add(label_percentage);
	    y_abs_current += y_rel_offset;
	
	    textArea_console = new JTextArea();
	    textArea_console.setEditable(false);
	    scrollPane = new JScrollPane(textArea_console);  
	    
	    // The console fills the rest of the frame height: it starts at y 385, so its height is 700
	    // - 385 - 31 = 284.
	    scrollPane.setBounds(new Rectangle(0, y_abs_current, 695, frame_height - y_abs_current - 31));
	    layoutContainer.add(scrollPane); 
	    
	    contentPane.add(layoutContainer, BorderLayout.CENTER);
	}
	
	public void enableStartButton()
	{	
		// Only re-enables the button; the start handler disables it.
		this.button_start.setEnabled(true);
	}
	
	public void updateProgressBar(int step)
	{
		this.progressBar.setValue(step);		
	}
	
	public void updatePercentage(int step)
	{
		// Multiplying before dividing keeps integer division from returning zero: step 9 gives 900
		// / 18 = 50, and step 5 gives 500 / 18 = 27, truncated.
		int percentage = 100 * step / numberOfSteps;
		this.label_percentage.setText(percentage + " %");
		
	}
	
	private class ViewWindowListener extends WindowAdapter
	{		
		@Override
		public void windowClosing(WindowEvent e) 
		{
			// The constructor accepts only a Controller, so this cast of the IController field
			// holds.
			Controller viewController = (Controller) controller;
			viewController.viewClosed();
		}
	}
	
	private void createFileChooser(String extension, String description, JTextField textField)
	{		
		JFileChooser fileChooser = new JFileChooser();
		// The extension filter is added to the chooser's filters; the default all-files filter is
		// still offered.
		ViewFileFilter filter = new ViewFileFilter(extension, description);
		fileChooser.addChoosableFileFilter(filter);

		// The dialog is modal; if it is cancelled or closed, the text field keeps its current
		// value.
		int status = fileChooser.showOpenDialog(this);			
		if (status == JFileChooser.APPROVE_OPTION)
		{
			File file = fileChooser.getSelectedFile();
			textField.setText(file.getAbsolutePath());
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent event) 
	{		
		Object eventObject = event.getSource();
		
		// The event source is compared by identity with each button; the first match decides the
		// action.
		if (eventObject == this.button_OSM)
		{
			String extension = ".osm";
			String description = "OSM files (*" + extension + ")";
			
			createFileChooser(extension, description, this.textField_OSM);
		}		
		else if (eventObject == this.button_Parameter)
		{
			String extension = ".xml";
			String description = "XML files (*" + extension + ")";
			
			createFileChooser(extension, description, this.textField_Parameters);
		}		
		else if (eventObject == this.button_output)
		{			
			// The output directory needs a directory-only chooser, so it does not use
			// createFileChooser.
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			
			int status = fileChooser.showOpenDialog(this);			
			if (status == JFileChooser.APPROVE_OPTION) 
			{
			    File file = fileChooser.getSelectedFile();
			    this.textField_output.setText(file.getAbsolutePath());
			}
		}		
		else if (eventObject == this.button_log)
		{
			String extension = ".log";
			String description = "LOG files (*" + extension + ")";
			
			createFileChooser(extension, description, this.textField_log);
		}
		else if (eventObject == this.button_start)
		{						
			// The required fields are checked in order; the first empty one shows an error and
			// returns before Arguments is changed. A field holding only spaces passes. The log
			// path is not checked, because an empty path just means no log file.
			if (this.textField_OSM.getText().equalsIgnoreCase(""))
			{
				JOptionPane.showMessageDialog(this, "Missing path to the OSM file.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (this.textField_Parameters.getText().equalsIgnoreCase(""))
			{
				JOptionPane.showMessageDialog(this, "Missing path to the parameters file.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (this.textField_output.getText().equalsIgnoreCase(""))
			{
				JOptionPane.showMessageDialog(this, "Missing output path.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (this.textField_region.getText().equalsIgnoreCase(""))
			{
				JOptionPane.showMessageDialog(this, "Missing region name.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}		
							
			// The controller passes this same Arguments object to the ProcessThread, so the run
			// reads these values.
			this.arguments.setPath_file_OSM(this.textField_OSM.getText());
			this.arguments.setPath_file_parameters(this.textField_Parameters.getText());
			this.arguments.setPath_directory_output(this.textField_output.getText());
			this.arguments.setRegion_name(this.textField_region.getText());
			this.arguments.setPath_file_log(this.textField_log.getText());	
			
			// The button is disabled before the thread starts, so a run that ends at once can
			// enable it again.
			this.button_start.setEnabled(false);		
			
			// Gives each run a distinct thread number: 0, 1, 2, and so on.
			currentProcessThreadNumber++;			
			this.controller.startProcess(currentProcessThreadNumber);		
		}
	}
	
	public void addConsoleLine(String line)
	{		
		// Called from the thread that logs, mostly the conversion thread.
		textArea_console.append(line + "\n");
		// Moving the caret to the end of the text keeps the newest line in view.
		textArea_console.setCaretPosition(textArea_console.getDocument().getLength());
	}	
}
