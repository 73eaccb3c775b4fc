/*
 * Builds and runs the main Swing window for editing a use case description: a main path of
 * actions, numbered branches (alternative flows), loops, dependencies, actors and word lists.
 * `main` creates the single static instance and calls `init`, which builds the menu bar and the
 * panes before any event can arrive. `actionPerformed` is the central dispatcher for the menu
 * items and for the buttons wired to it; the Quit button, the window close box and the Enter key
 * also reach it through synthetic events. Most actions are refused while `startUp` is true, so a
 * description must first be created (`createNewDescription`) or loaded (`addNewFullDescription`).
 * The shared state is `fullDescription`, `basicPath`, `actors`, the `cboSentences` choice (0 is
 * the main path, n is branch n-1) and `basicFlowActive`, while `dataSaved` decides whether exiting
 * asks first.
 */
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;

	/**
	 * Also implements `Printable`, so the print button can hand this object to a `PrinterJob` and
	 * have `print` render the table one page at a time.
	 */
	public class MainMenu implements  ActionListener ,ItemListener, KeyListener, Printable{
	  /**
	   * The one instance created in `main`; it is passed to the dialogs and windows opened from
	   * here and serves as the `Printable` for printing.
	   */
	  private static MainMenu program;
      private JFrame mainFrame;
      private Choice cmbName;
      private JButton btnInsertAction;
      private JPanel northPane;
      private JButton btnClose;
      /**
       * Row index in text form, used to build a new `Dependency` in `addDependency`;
       * `getUseCaseTable` also overwrites it with "0" for every row.
       */
      private String depend;
      /**
       * Table row picked in `addDependency`; -1 means no row is selected.
       */
      private int selectedS;
      private JButton btnRun;
      private JButton btnNew;
	  private JPanel southPane;
	  private JPanel buttonPane;
	  private JPanel westPane;
	  private PopupMenu popup;
	  private JButton branch;
	  private JButton btnDeleteSentence;
	  private MenuItem addB;
	  private MenuItem modifyAct;
	  /**
	   * Holds the most recently opened `InputDialog`; each open replaces it.
	   */
	  private InputDialog input;
	  private ActionAppend actionAppend;
	  private Actors actors;
      /**
       * Main path of the current description; after a load it is the same object as
       * `fullDescription.getBasicPath()`.
       */
      private Description basicPath;
	  private Description other;
	  /**
	   * Branch under construction in `createNewAlternativePath`, with its start position already
	   * set.
	   */
	  private  AlternativeFlow altPath;
	  private FullDescription fullDescription;
	  /**
	   * Branch whose conditions were last opened for editing; create and load replace it with a
	   * fresh `AlternativeFlow`, and "About This Description" reads its conditions.
	   */
	  private AlternativeFlow alternativeFlow;	 
	  private JScrollPane scrollPane;
	  /**
	   * Replaced by a new `JTable` on every `update` and `createNewDescription`, so row selections
	   * are always read from the table currently on screen.
	   */
	  private  JTable tblDescription;
	  private boolean DEBUG = false;
	  private boolean ALLOW_COLUMN_SELECTION = false;
	  private boolean ALLOW_ROW_SELECTION = true;
	  /**
	   * Four column titles; a `JTable` built from an array and names takes its column count from
	   * these names.
	   */
	  private String[] headings;
	  private JComboBox cboActors;
	  private JButton btnPrint;
      /**
       * Index 0 is "Main Path" and index i is "Branch: i", which maps to alternative path i-1; the
       * index is -1 while the choice is empty.
       */
      private Choice cboSentences;
	  private Choice choice;
      private int nameIndex;		 
  	  /**
  	   * True while the main path is shown. `getUseCaseTable` reads it to number rows and casts the
  	   * description to `AlternativeFlow` when it is false, so it must match the description passed
  	   * to `update`.
  	   */
  	  private boolean basicFlowActive;
      /**
       * Last index seen by `itemStateChanged`; `deleteSentence` uses it to find the active branch.
       */
      private int comboIndex;
      private JMenu file;
	  private JMenu menuGrammar;
	  private JMenuBar mbar;
	  private JMenuItem menuNewActors;
      private JMenuItem menuLookAtActors;
	  private JMenuItem menuAddBranch;
	  private JMenuItem menuModifyActors;
	  private JMenuItem menuRemoveActors;
      private JMenuItem menuAbout;
	  private JMenuItem menuHelp;
	  private JMenuItem menuNew;
      private JMenuItem menuDeleteSentence;
	  private JMenuItem menuOpen;
      private JMenuItem menuSave;
	  private JMenuItem menuSaveAs;
	  private JMenuItem menuPrint;	
	  private JMenuItem menuModifyBasic;
	  private JMenuItem menuAlterAction;
	  private JMenuItem menuAlternateUseCase;
	  private JMenuItem menuExit;
	  /**
	   * Starting folder for the file choosers: the working directory at first, then the last file
	   * opened or saved.
	   */
	  private String path;
	  private JButton btnAddLoop;
	  private JButton Print;
	  private JMenuItem menuRun;
	  private JMenuItem menuDefault;
	  private JMenuItem menuEnhanced;
	  private JMenuItem menuBeans;
	  private JMenuItem menuContents;
	  private JMenuItem menuImport;
	  private JMenuItem menuExport;
	 
      private JMenuItem menuIllegal; 
	  private JMenuItem menuLegal;
	  private JMenuItem menuViewWords;
	   
	  private JButton btnExit;
	  private JButton btnEditDependency;
	  private JButton btnUpdateSentence;
	  /**
	   * Cleared by edits and by `updateComboBox`; Exit, Quit and the window close box ask for
	   * confirmation while it is false.
	   */
	  private boolean dataSaved;
	   
	  private JMenuItem addMainPathPrePostCondition;
	  private JMenuItem modifyMainPathPrePostCondition;
	  private JMenuItem addBranchPrePostCondition;
	  private JMenuItem modifyBranchPrePostCondition;
	  private JMenuItem menuAboutThisDescription;
  	  /**
  	   * True from `init` until a description is created or loaded; most actions check it and show
  	   * an error instead of running.
  	   */
  	  private boolean startUp;
	  private JMenuItem menuDeleteLoops;
	  private JMenuItem menuViewTree;
   
	  private JMenuItem menuPrePos;
	  private JMenuItem menuAddBadWord;
      private JMenuItem menuAddLegalWord;
	  private JMenuItem menuPastTenseOption;
	  private BadWords badWords;
	  private LegalWords legalWords;
	  private JButton name;
	  private JPanel pn;
	  private JPanel p;
	  /**
	   * Kept only here and exposed through `getGrammarStatus` and `setGrammarStatus`.
	   */
	  private boolean grammarStatus;
	
	  /**
	   * Calls only the empty `jbInit`; the window is built later by `init`, which must run after
	   * construction, as `main` does.
	   */
	  public  MainMenu() {
		 try {
			jbInit();
		 }
		 catch(Exception e) {
			 e.printStackTrace();
		 }
	  }

	
	 /**
	  * Compares the event source with each component in turn, and only the first match runs. Any
	  * exception thrown by a branch is caught at the end and shown in a message dialog, so one
	  * failing action does not break the event thread.
	  */
	 public void actionPerformed(ActionEvent e) {
		 try {
			
			if (e.getSource()== menuNew) {
				createNewDescription();					
			}
			else if (e.getSource()==btnInsertAction){
				// Set before the checks, so the main path counts as active even when the insert is
				// refused.
				basicFlowActive=true;
				// Inserting is allowed only while the main path (choice index 0) is shown; the
				// second message tells a branch being shown apart from no description at all.
				if((startUp == false)&&(cboSentences.getSelectedIndex()==0)){
				    appendAction();
					}
			    else if (startUp==false){
			        JOptionPane.showMessageDialog( mainFrame,"Main Use Case Inactive");
				    }
			    else{
				  JOptionPane.showMessageDialog( mainFrame,"Create/OpenUse Case first",
				  "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}
			}
			else if (e.getSource()==btnEditDependency){
				if (startUp==false){
					addDependency();
				}
				else{
				   JOptionPane.showMessageDialog(mainFrame, "Create or open a description first!", 
				   "Description inactive",JOptionPane.ERROR_MESSAGE);
				}
			}
			else if (e.getSource()==menuExport){
				// Opened without a `startUp` check, so it works before any description exists.
				JFrame frameD = new MailDeliver();
                frameD.show();
			}
			else if (e.getSource()==menuModifyBasic){
				basicFlowActive=true;
				// Same gate as Insert Action: a description must exist and the main path must be
				// selected in the choice.
				if ((startUp==false)&&(cboSentences.getSelectedIndex()==0)){
					modifyBasicPath();
				}
				else  if (startUp==false){
				    JOptionPane.showMessageDialog( mainFrame,"Main Use Case Inactive");  
				}
				else {
				   JOptionPane.showMessageDialog( mainFrame,"Create/OpenUse Case first",
				   "Inactive Use Case",JOptionPane.ERROR_MESSAGE);  
				} 
			}	
			else if (e.getSource()==menuAlterAction) {
				if (startUp==false){
					updateSentence();
				}
				else{
					JOptionPane.showMessageDialog(mainFrame, "Create or open a description first!", "Description inactive",JOptionPane.ERROR_MESSAGE);
				}
			}
			else if (e.getSource()==menuModifyActors) {
				if (startUp==false){
					updateActor();
				}
				else{
					JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", "Inactive Use Case",JOptionPane.ERROR_MESSAGE);
				}
			}
			else if ((e.getSource()==branch)||(e.getSource()==menuAddBranch)){
				if (startUp==false){
					// The checks run in this order: empty main path, main path not active, only
					// one action or the last row selected, branches already exist, and otherwise a
					// new branch. With 5 actions and row 4 selected, the last-action message is
					// shown.
					if (basicPath.getSentences()==0){
						JOptionPane.showMessageDialog( mainFrame,"Create main Use Case first");
					}
					else if (basicFlowActive==false){
						JOptionPane.showMessageDialog( mainFrame,"Activate Main Use Case \nChoose it first");
					}
					else if (((basicFlowActive==true)&&(basicPath.getSentences()==1))||(tblDescription.getSelectedRow()==basicPath.getSentences()-1)){
						JOptionPane.showMessageDialog( mainFrame,"Last action..No Branching!");
					}		
					else if (fullDescription.getNumberOfAlternativePaths()>0){
						new WindowDialog(fullDescription,program);
						basicFlowActive=false;
					}
					  
					else{
						createNewAlternativePath();
						basicFlowActive=false;
					}
				}	
				else{
					JOptionPane.showMessageDialog( mainFrame,"Create/Open a use case first",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 					
				}			
			}
			else if (e.getSource()==menuExit) {
				// Leaves at once when nothing is unsaved. Otherwise only "Yes" exits.
				// "No", "Cancel" and closing the dialog (-1) all keep the program running.
				if(dataSaved==true){
					System.exit(0);
				}
				else{
				   Object[] options={"Yes","No","Cancel"};
				   int n=JOptionPane.showOptionDialog(mainFrame,
				   "Exit without saving?",
				   "Save work?",
				   JOptionPane.YES_NO_OPTION,
				   JOptionPane.QUESTION_MESSAGE,
				   null,
				   options,options[0]);
				   if (n==JOptionPane.YES_OPTION){
					  System.exit(0);
				   }
			    }	
			}
			else if (e.getSource()==menuDeleteSentence) {
				if (startUp==false){
					deleteSentence();		
				}
				else{
					JOptionPane.showMessageDialog( mainFrame,"Create/Open first!",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}
			}
			else if (e.getSource()==menuOpen){
				loadDescription();
			}
			else if (e.getSource()==menuPrint){
				// The same print dialog and job as the Print button.
				btnPrint.doClick();
			}
			else if (e.getSource()==menuSave){
				if (startUp==false){
					saveDescription();
				}
				else{
					JOptionPane.showMessageDialog( mainFrame, "Create/Open a Use Case first!",
					"Inactive Use Case",JOptionPane.ERROR_MESSAGE);
				}
			}
			else if (e.getSource()==menuSaveAs){
				// Save As runs the same `saveDescription` as Save, and both always ask for a file
				// name.
				if (startUp==false){
				    saveDescription();
				}
				else{
					 JOptionPane.showMessageDialog(mainFrame, "Create/Open a Use Case first!", 
					 "Inactive Use Case", JOptionPane.ERROR_MESSAGE);
				}
							}
			else if (e.getSource() == menuLookAtActors) {
				// Viewing also needs at least one actor; an open description with no actors gets
				// the same message.
				if ((startUp==true)||(fullDescription.getActors().getSize()<1)){
					JOptionPane.showMessageDialog( mainFrame,"Create/Open a Use Case first!",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}
				 else{
					// Shows the actor list of the current description.
					new ActorDisplay(fullDescription.getActors());
				 }
			 }			
			else if (e.getSource() == menuNewActors){
				if (startUp==false){
					new ActorWindow(fullDescription, actors);
				}
				else{
					JOptionPane.showMessageDialog( mainFrame,"Create/Open a Use Case first!",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}
			}				
			else if (e.getSource() == menuDefault) {
				if (startUp==false){
					// `MyInternalFrame.reset` is called before each new `RunDescription` is
					// started.
					MyInternalFrame.reset();
					new RunDescription(fullDescription);
				}
				else{
					JOptionPane.showMessageDialog( mainFrame,"Create/Open a Use Case first!",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}
			}	
			else if (e.getSource()==menuEnhanced) {
				if (startUp==false){
					// The enhanced run follows the same pattern with `EnhancedInternalFr.reset`
					// and `RunEnhanced`.
					EnhancedInternalFr.reset();
					new RunEnhanced(fullDescription);
				}
				else{
					JOptionPane.showMessageDialog( mainFrame,"No actions to enact!",
				    "Inactive Use Case",JOptionPane.ERROR_MESSAGE); 
				}					
			}		
			else if ((e.getSource()==menuHelp)||(e.getSource()==menuContents)) {
				// `new File("")` resolves to the working directory, so the help file is looked for
				// below the folder the program was started from.
				File location = new File("");
				String filePath=location.getAbsolutePath();
				// The help file path is built from the working directory and a separator.
				filePath=filePath + "/HTML/index.htm";
				// Three browser locations are tried in turn; each failed `exec` falls through to
				// the next, and if all three fail the user is told to open the file by hand.
				Runtime r=Runtime.getRuntime();
				try {
				   
					r.exec( "C:/Program Files/Internet Explorer/IEXPLORE.EXE " + filePath);

				} catch(Exception ex)
				{
					try {
                      r.exec("C:/Programfiler/Internet Explorer/IEXPLORE.EXE " + filePath);

					}catch(Exception exc)
					{
						try{ 
							r.exec( "C:/Programmer/Internet Explorer/IEXPLORE.EXE " + filePath);

						}
						catch(Exception exce)
					    {
							JOptionPane.showMessageDialog(mainFrame, "An error occured whilst opening the Help-file. " +
								"Please open the file manually.\nThe file is located on the CD-ROM in the catalog HTML. " +
							  "Please open the file 'index.htm'." );

					    }
					}	                 

				}
				
			}
			else if ((e.getSource()==addMainPathPrePostCondition)||(e.getSource()==modifyMainPathPrePostCondition)) {
				if (startUp==false){
					// Add and Modify open the same `ConditionsWindow` on the whole description.
					new ConditionsWindow(fullDescription);
				}
				else{
					JOptionPane.showMessageDialog(mainFrame, 
						"Create or open a description first\nthen add/update the pre- and post conditions!",
						"Description non existent ",JOptionPane.ERROR_MESSAGE);
				}
			}
		else if (e.getSource()==btnAddLoop) {
			if (startUp==false){
				addLoop();
			}
			else{
				JOptionPane.showMessageDialog( mainFrame,"Create/Open a use case adding a loop!",
				"Inactive Use Case",JOptionPane.ERROR_MESSAGE);
			}
		}
		else if ((e.getSource()==addBranchPrePostCondition)||(e.getSource()==modifyBranchPrePostCondition)) {
			// The branch shown in the choice (Branch: n is entry n-1) becomes alternativeFlow.
			if ((startUp==false)&&(cboSentences.getSelectedIndex()>0)){
				alternativeFlow=(AlternativeFlow)(fullDescription.getAlternativePathsVector()).get(cboSentences.getSelectedIndex()-1);
				new ConditionsWindow(alternativeFlow);
			}
			else{
				JOptionPane.showMessageDialog( mainFrame,"Activate a branch first0");
			}
		}						   
		else if (e.getSource()==menuAbout){
		  JOptionPane.showMessageDialog(mainFrame,"Really Great Software(RGS)"+
		  "\nYears 2002-2004" );
		}
		else if (e.getSource()==menuAboutThisDescription) {
			if  (startUp==true){
				JOptionPane.showMessageDialog( mainFrame,"Create a Use Case!",
				"Inactive Use Case",JOptionPane.ERROR_MESSAGE);
			}
			else   {
				// Two dialogs follow: first the conditions of `alternativeFlow` (the last branch
				// opened for condition editing, or a fresh one after create or load), then those
				// of the main path. The counts of branches and actors are the same in both.
				String precondition=fullDescription.getPreCondition();
				String postcondition=fullDescription.getPostCondition();
				String preconditionA=alternativeFlow.getPreCondition();
				String postconditionA=alternativeFlow.getPostCondition();
				int altPaths=fullDescription.getNumberOfAlternativePaths();
				int numberOfA=fullDescription.getActors().getSize();					
				JOptionPane.showMessageDialog(mainFrame,
				"Pre condition: " + preconditionA+"\n"+
				"Post condition: " + postconditionA+"\n"+
				"Number of alternative paths: "+altPaths+"\n"+
				"Number of actors: "+numberOfA);
			    JOptionPane.showMessageDialog(mainFrame,
				"Pre condition: " + precondition+"\n"+
				"Post condition: " + postcondition+"\n"+
				"Number of alternative paths: "+altPaths+"\n"+
				"Number of actors: "+numberOfA);
			}
		}											   
		else if (e.getSource()==btnExit){
			// Forwards a synthetic event whose source is `menuExit`, so Quit shares the
			// unsaved-work check of the Exit menu item.
			ActionEvent a = new ActionEvent(menuExit,0,"");
			actionPerformed(a);
		}	
		else if(e.getSource()==menuDeleteLoops) {
			// Needs an open description with at least one main-path action.
			if ((startUp==false)&&(fullDescription.getBasicPath().getSentences()>0)){
				deleteAllLoops();
			}
			else {
				 JOptionPane.showMessageDialog(mainFrame, "Create or load a description for you to\n" +
				 "delete loops.", "Description not active", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if(e.getSource()==menuViewTree) {
			if (startUp==false && (fullDescription.getBasicPath().getSentences()>0))
 			{
 				// Opens a `TreeDisplay` on the whole description.
 				new TreeDisplay(fullDescription);
 			} 
 			else 
			{
			 	JOptionPane.showMessageDialog(mainFrame, "You have to create or load a description in order to be able to" +
		 			"\n" +
					"look at it.", "Description not active",JOptionPane.ERROR_MESSAGE);
	  		}
		}
			
		else if ((e.getSource()==menuAddBadWord)||(e.getSource()==menuIllegal)){
			// Both menu items open the same display of the shared `badWords` list, and no open
			// description is needed.
			new BadWordsDisplay(badWords);
		}
		else if((e.getSource()==menuAddLegalWord)||(e.getSource()==menuLegal)) {
			new LegalWordsDisplay(legalWords);
			
		}
		else if(e.getSource()==menuViewWords) {
			// Opens both list displays at once.
			new BadWordsDisplay(badWords);
			new LegalWordsDisplay(legalWords);
		}
			
		else if(e.getSource()==menuPastTenseOption){
			// Passes this window object; `grammarStatus` is read and set through
			// `getGrammarStatus` and `setGrammarStatus`.
			new GrammarDisplay(this);	

		}
		 }//end try
		 catch(Exception exception){
			 JOptionPane.showMessageDialog( mainFrame,"An error occured\n"+exception.toString());
		 }	
			
    }//end actionPerformed

	/** Add a new loop */
	public void addLoop(){
		// Registers a loop from two rows chosen in the visible path. `getSelectedRows` returns
		// rows in ascending order, so the lower row is the loop start and the higher one is the
		// sentence that records it. Selecting rows 1 and 3 on the main path calls
		// `addStartLoop(1)` on sentence 3. A false result from `addStartLoop` is reported as a
		// duplicate loop.
		try {
			int end,start;
			Description altFlow;
			Sentence loopSentence;
			int activeDescription=cboSentences.getSelectedIndex();
			int[] selectedRows;
			int size=0;

			// -1 means the choice is empty, because no path has any action yet.
			if(activeDescription==(-1)) {
				JOptionPane.showMessageDialog(mainFrame, 
					"Activate main path, or\n"+
					"one of the alternative paths.\n" +
					"Select from combo box.");
			}
			else {
 				selectedRows=tblDescription.getSelectedRows();
				size=selectedRows.length;
				// Exactly two rows must be selected; a single row or three or more are rejected.
				if ((size>=3)||(size<=1)) {
					JOptionPane.showMessageDialog(mainFrame, "You have to select one start" +
						" and one end position (use CTRL to select rows)" );
				}
				else {
					start=selectedRows[0];
					end=selectedRows[1];
					if (activeDescription==0) {
						loopSentence=fullDescription.getBasicPath().getSentence(end) ;
						boolean ok=loopSentence.addStartLoop(start);
						if(ok){
							JOptionPane.showMessageDialog(mainFrame, "You have registered a loop connected to the basic path");
						}
						else{
							JOptionPane.showMessageDialog(mainFrame, "This loop is already registered");
						}
					}
					else  {
						// Choice index n maps to branch n-1 in the alternative path vector.
						altFlow=(Description)(fullDescription.getAlternativePathsVector()).get(activeDescription-1);
						loopSentence= altFlow.getSentence(end);
						boolean ok=loopSentence.addStartLoop(start);
						if(ok){
							JOptionPane.showMessageDialog(mainFrame, "You have registered a loop connected to the alternative path");
						}
						else{
							JOptionPane.showMessageDialog(mainFrame, "This loop is already registered");
						}
					}
				}
			}				
		}
		catch (Exception exception) {
			JOptionPane.showMessageDialog(mainFrame, "An error occured\n" + exception.toString());
		}
	}
		 /** Show new loaded Use Case */
	public void addNewFullDescription(FullDescription f){
		// Makes a loaded description current: it ends the start-up state, takes the main path and
		// actors from it, clears the branch used for condition editing, rebuilds the choice and
		// shows the main path. If `f` is null, `getBasicPath` throws and the user sees "Invalid
		// file format".
		try {
			startUp=false;
			fullDescription=f;
			basicPath=fullDescription.getBasicPath();
			actors=fullDescription.getActors();
			alternativeFlow=new AlternativeFlow();
			basicFlowActive=true;
			updateComboBox();
			update(basicPath);
			// Must come after `updateComboBox`, which clears `dataSaved`; a freshly loaded
			// description counts as saved.
			dataSaved=true;
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(mainFrame,"Invalid file format");
			mainFrame.repaint();
		}
	}

	  /** The screen's center panel */
	  public JPanel createCenterPane() {
		  // Holds only an invisible button, so the center region stays empty between the table and
		  // the choice.
		  JPanel centerPane = new JPanel();
		  JButton empty = new JButton();
		  empty.setVisible(false);
		  centerPane.add(empty);
		  return(centerPane);
	  }
			 
	  /** Make the East-pane */
	  public JPanel createEastPane() {
		  JPanel eastPane = new JPanel();
		  eastPane.setBorder(BorderFactory.createEmptyBorder(0,20,10,20));
		  JPanel tempNorth = new JPanel();
		  tempNorth.setLayout(new GridLayout(0,1));
		  JPanel tempWest = new JPanel();
		  tempWest.setLayout(new FlowLayout());
		  eastPane.setLayout(new BorderLayout());
		  // The choice is created here and registered with this object, so each user selection
		  // goes to `itemStateChanged` and redraws the table for that path.
		  cboSentences = new Choice();
          /* Listen for selection changes in cboSentences */
		  cboSentences.addItemListener(this);
		  tempNorth.add(new JLabel("Description type"));
		  tempWest.add(cboSentences);
		  eastPane.add(tempNorth,"North");
		  eastPane.add(tempWest,"East");
		  return(eastPane);
	  }

	  /**
	   * Builds every menu and registers this object as the listener of each item. The local menus
	   * named `file` and `actors` hide the fields of the same names inside this method, so the
	   * `Actors` field is not touched here.
	   */
	  public JMenuBar createMenuBar() {
		  mbar=new JMenuBar();
		  JMenu file=new JMenu("File");
		  JMenu create=new JMenu("Use Case");
		  JMenu actors=new JMenu("Actor");
		  JMenu run=new JMenu("Enact");
		  JMenu help=new JMenu("Help");
		  JMenu tools=new JMenu("Tools");
		  JMenu dictionary=new JMenu("Dictionary");
		  file.add(menuOpen=new JMenuItem("Open"));
		  file.add(menuSave=new JMenuItem("Save"));
		  file.add(menuSaveAs=new JMenuItem("Save As"));
		  file.addSeparator();
		  file.add(menuPrint=new JMenuItem("Print"));
		  file.add(menuExit=new JMenuItem("Exit"));
		  menuOpen.addActionListener(this);
          menuOpen.setMnemonic(KeyEvent.VK_O);
		  menuExit.addActionListener(this);
          menuExit.setMnemonic(KeyEvent.VK_E);
		  menuSave.addActionListener(this);
          menuSave.setMnemonic(KeyEvent.VK_S);
		  menuSaveAs.addActionListener(this);
          menuSaveAs.setMnemonic(KeyEvent.VK_A);
          menuPrint.addActionListener(this);
          menuPrint.setMnemonic(KeyEvent.VK_P);
		  create.add(menuNew=new JMenuItem("Create"));
          menuNew.setMnemonic(KeyEvent.VK_C);
		  create.add(menuAlterAction=new JMenuItem("Alter Action"));
          menuAlterAction.setMnemonic(KeyEvent.VK_T);
		  create.add(menuModifyBasic=new JMenuItem("Modify Actions"));
		  create.addSeparator();
		  create.add(menuAddBranch=new JMenuItem("Add Branch"));
          menuAddBranch.addActionListener(this);
		  create.add(menuDeleteSentence=new JMenuItem("Remove Action"));
		  create.add(menuDeleteLoops=new JMenuItem("Delete Loops"));
		  menuDeleteLoops.addActionListener(this);
		  menuNew.addActionListener(this);
		  menuNew.setToolTipText("Create Description");
		  menuAlterAction.addActionListener(this);
		  menuAlterAction.setToolTipText("Click to Change Action");
		  menuModifyBasic.addActionListener(this);
		  menuDeleteSentence.addActionListener(this);
		  actors.add(menuNewActors=new JMenuItem("Add"));
		  actors.add(menuLookAtActors=new JMenuItem("View"));
		  actors.add(menuModifyActors=new JMenuItem("Modify"));
		  actors.add(menuRemoveActors=new JMenuItem("Remove Actor"));
 		  menuNewActors.addActionListener(this);	
		  menuLookAtActors.addActionListener(this);
		  menuLookAtActors.setToolTipText("View actors");
		  menuModifyActors.addActionListener(this);
		  menuRemoveActors.addActionListener(this);
		  // A `JMenu` is itself a `JMenuItem`, so the field can hold the "Enact" submenu with its
		  // "Default" and "Enhanced" entries.
		  run.add(menuRun=new JMenu("Enact"));
		  menuRun.add(menuDefault=new JMenuItem("Default"));
		  menuDefault.addActionListener(this);
		  menuRun.add(menuEnhanced=new JMenuItem("Enhanced"));
		  menuEnhanced.addActionListener(this);
 		  menuRun.setToolTipText("Step through actions");
		  run.add(addMainPathPrePostCondition=new JMenuItem("Add Main Path Dependencies"));
		  addMainPathPrePostCondition.addActionListener(this);
		  run.add(modifyMainPathPrePostCondition=new JMenuItem("Modify Main Path Dependencies"));
		  modifyMainPathPrePostCondition.addActionListener(this);
	   	  run.add(addBranchPrePostCondition=new JMenuItem ("Add Branch Dependencies "));
		  addBranchPrePostCondition.addActionListener(this);
		  run.add(modifyBranchPrePostCondition=new JMenuItem("Modify Branch Dependencies"));
		  modifyBranchPrePostCondition.addActionListener(this);
		  tools.add(menuViewTree=new JMenuItem("Tree View"));
		  menuViewTree.addActionListener(this);
		  tools.add(menuImport=new JMenuItem("Import Description"));
		  menuImport.addActionListener(this);
		  tools.add(menuExport=new JMenuItem("Export Description"));
		  menuExport.addActionListener(this);
		  // Grammar is a submenu of Tools; its items go to the same handlers as the Dictionary
		  // menu items.
		  tools.add(menuGrammar=new JMenu("Grammar"));
		  menuGrammar.add(menuLegal=new JMenuItem("Add/Modify Allowed words"));
		  menuLegal.addActionListener(this);
	      menuGrammar.add(menuIllegal=new JMenuItem("Add/Modify Unallowed words"));
		  menuIllegal.addActionListener(this);
		  menuGrammar.add(menuViewWords=new JMenuItem("View Allowed/Unallowed words"));
		  menuViewWords.addActionListener(this);
		  dictionary.add(menuAddBadWord=new JMenuItem("View/modify unallowed word list..."));
		  menuAddBadWord.addActionListener(this);
		  dictionary.add(menuAddLegalWord=new JMenuItem("View/modify allowed word list..."));
		  menuAddLegalWord.addActionListener(this);
		  dictionary.addSeparator();
		  dictionary.add(menuPastTenseOption=new JMenuItem("Grammar check"));
		  menuPastTenseOption.addActionListener(this);
		  help.add(menuHelp=new JMenuItem("Help"));
		  menuHelp.addActionListener(this);
		  help.addSeparator();
		  help.add(menuContents=new JMenuItem("Contents"));
		  menuContents.addActionListener(this);
		  help.add(menuBeans=new JMenuItem("Project Beans"));
		  menuBeans.addActionListener(this);
		  help.add(menuAbout=new JMenuItem("About RGS"));
		  menuAbout.addActionListener(this);
		  help.add(menuAboutThisDescription=new JMenuItem("About This Description"));
		  menuAboutThisDescription.addActionListener(this);
		  mbar.add(file);
		  mbar.add(create);
		  mbar.add(actors);
		  mbar.add(run);
		  mbar.add(tools);
		  mbar.add(dictionary);
		  mbar.add(help);
		  return mbar;
	  }

	  /** Create new alternative path */
	  public void createNewAlternativePath() {
		  // Starts a branch off the selected main-path row. The branch stores `index+1` as its
		  // start, so selecting row 2 gives start position 3, and the branch rows are then
		  // numbered 3.1, 3.2 and so on. Mode 2 is passed to `InputDialog` for a branch, where the
		  // main path uses 1.
		  int index=tblDescription.getSelectedRow();
		  if (index==-1){
			  JOptionPane.showMessageDialog(mainFrame, "Click on main path to select a starting position");
		  }
		  else if (index+1==fullDescription.getBasicPath().getSentences()){
			  JOptionPane.showMessageDialog(mainFrame,"Last position!");
		  }
		  else{	
		      altPath = new AlternativeFlow();
		      altPath.setStartPos(index+1);
		      input = new InputDialog(actors,altPath,program,2,fullDescription, badWords, legalWords); 
		   }	
	   }
				 
	  /** Add a new dependency */
	  public void addDependency() {
		  try{
			   // Does nothing at all, without a message, when no description is open or the main
			   // path is empty.
			   if ((startUp)||(fullDescription.getBasicPath().getSentences()<=0)){
				  
			   }									 
			   else if (cboSentences.getSelectedIndex() != -1){
				  this.selectedS = tblDescription.getSelectedRow();
				  if(this.selectedS != -1) {
					  // The selected row number becomes the text given to the new `Dependency`,
					  // for example row 3 gives "3".
					  this.depend = String.valueOf(this.selectedS);
					  int selectedPath=cboSentences.getSelectedIndex();
					  if (selectedPath==0){
						  Sentence s=fullDescription.getBasicPath().getSentence(this.selectedS);
						  Dependency dep = new Dependency(this.depend);
						  new EditDependency(program,fullDescription,s,dep,this.selectedS,selectedPath);
					  }
					  else{
						  // Choice index n selects branch n-1; the row is then an index within
						  // that branch.
						  Description temp=(Description)(fullDescription.getAlternativePathsVector()).elementAt(selectedPath-1);
						  Sentence s=temp.getSentence(this.selectedS);
						  Dependency dep = new Dependency(this.depend);
						  new EditDependency(program,fullDescription,s,dep,this.selectedS,selectedPath);
					  }
					  // Marked unsaved as soon as the editor is opened, whatever the user then
					  // does in it.
					  dataSaved=false;
				   }
				  else {
					  JOptionPane.showMessageDialog(mainFrame,"Choose the action to update.");
				  }
			   }
			   else{
				   JOptionPane.showMessageDialog(mainFrame,"Either main or one alternative path must be chosen.");
			   }
			}
		  catch (Exception exception){
			  JOptionPane.showMessageDialog(mainFrame,"Error! \n" + exception.toString());
		  }								 
	  }

	  /** Create new Enactment */
	  public void createNewDescription() {
     	  	// answer starts at "Yes", so when no description is open yet a new one is created
     	  	// without asking.
     	  	int answer=JOptionPane.YES_OPTION;
		    Object[] options={"Yes","No","Cancel"};
		    // The question is asked whenever a description is open, whether or not it has been
		    // saved.
		    if (startUp==false){
      		   answer=JOptionPane.showOptionDialog(mainFrame,
			   "Use Case not saved.\nCreate a new Use Case?",
			   "Create new Use Case?",
			   JOptionPane.YES_NO_OPTION,
			   JOptionPane.QUESTION_MESSAGE,
			   null,
			   options,options[0]);
		    }
		    if (answer==JOptionPane.YES_OPTION){
			    startUp=false;
			    // Swaps the old scroll pane for one holding an empty table. The viewport is 1/1.8
			    // of the screen width and 1/5 of its height, so a 1920x1080 screen gives 1066x216.
			    westPane.remove(scrollPane);
			    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();	
			    double width = screenSize.getWidth() / 1.8;
			    double height = screenSize.getHeight() / 5.0;
			    tblDescription = new JTable( getEmptyUseCaseTable(), headings);
			    tblDescription.setPreferredScrollableViewportSize( 
			    new Dimension((int)width, (int)height));
			    int v=JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
			    int h=JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
			    scrollPane = new JScrollPane(tblDescription,v,h);
			    westPane.add(scrollPane);
			    westPane.revalidate();
			    cboSentences.removeAll();
			    cboSentences.repaint();
			    // Fresh actors, main path and description replace the old ones, and `InputDialog`
			    // receives all of them with mode 1 for the main path.
			    actors = new Actors();
			    basicPath=new Description();
			    fullDescription=new FullDescription();
			    alternativeFlow = new AlternativeFlow();
			    input = new InputDialog(actors, basicPath, program, 1, fullDescription,badWords, legalWords);
			    basicFlowActive=true;
			    // The choice stays empty until the main path has at least one action.
			    updateComboBox();
			    mainFrame.repaint();
		   }
    	}

	  /**  The screen's north-pane */
	  public JPanel createNorthPane() {
		  // Empty panel that keeps the north region of the frame.
		  northPane=new JPanel();
		  northPane.setLayout(new BorderLayout());
		  return northPane;
		}

	  /** The screen's south-pane */
      public JPanel createSouthPane() {	
	     
		  southPane = new JPanel();
		  southPane.setLayout(new BoxLayout(southPane , BoxLayout.X_AXIS));
		  // `westPane` is created here rather than in `createWestPane`, so `init` must build the
		  // south pane before the west pane.
		  westPane = new JPanel();
		  branch = new JButton("Branch");
		  branch.setToolTipText("Add Branch");
		  branch.addActionListener(this);
		  // With the key listener added, pressing Enter on a focused button goes through
		  // `keyPressed` into `actionPerformed`.
		  branch.addKeyListener(this);
		  southPane.add(branch);
		  btnInsertAction=new JButton("Insert Action");
		  southPane.add(btnInsertAction);
		  btnInsertAction.addActionListener(this);
		  btnInsertAction.setToolTipText("Insert Action at specific position");
		  btnPrint = new JButton("Print");
          btnPrint.setToolTipText("Print Description");
		  // Double buffering is turned off for the shared repaint manager, so the table paints
		  // straight into the printer's `Graphics` when `print` calls `paint`.
		  RepaintManager.currentManager(mainFrame).setDoubleBufferingEnabled(false);
		  this.btnPrint.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
 				// The job is given this window as its `Printable`. Cancelling the print dialog
 				// skips printing, and a failure during `print` is shown in a message.
 				PrinterJob pj=PrinterJob.getPrinterJob();
 				pj.setPrintable(program);
				boolean ok=pj.printDialog(); 				
				if (ok) {
 					try {
 						pj.print();
 					}
 					catch(Exception exception){
 						JOptionPane.showMessageDialog(mainFrame,"Printing failed.\n"+exception.toString());
 					}
				}
 			}
 		
 		});
		 btnPrint.addKeyListener(this);
		
		 southPane.add(btnPrint);
		 btnEditDependency=new JButton("Edit Dependency");
		 btnEditDependency.addActionListener(this);
		 btnExit=new JButton("Quit");
		 btnExit.addActionListener(this);
		 btnExit.addKeyListener(this);
		 btnAddLoop=new JButton("Add Loop");
		 btnAddLoop.addActionListener(this);
		 btnAddLoop.addKeyListener(this);
		 southPane.add(btnEditDependency);
		 southPane.add(btnAddLoop);
		 southPane.add(btnExit);
		 return southPane;
	  }

 	 /**
 	  * Prints the current table, scaled down to fit the page width. It computes how many whole
 	  * rows fit below the header, draws the page number, shifts and clips to this page's slice of
 	  * rows, paints them, then resets and paints the header at the top. With a 468x648 imageable
 	  * area, font height 15, table width 600 and header 20, the scale is 0.78 and a row is
 	  * (16+1)*0.78=13.26. That gives (633-15.6)/13.26, so 46 rows per page, and 100 rows need 3
 	  * pages.
 	  */
 	 public int print(Graphics g,PageFormat pf,int pageIndex) throws PrinterException{
		 Graphics2D g2=(Graphics2D)g;

		 g2.setColor(Color.black);
		 int fontHeight=g2.getFontMetrics().getHeight();
		 int fontDescent=g2.getFontMetrics().getDescent();

		 //Leave room for page number
		 double pageHeight=pf.getImageableHeight() - fontHeight;
		 double pageWidth = pf.getImageableWidth();
 
 		 double tableWidth=tblDescription.getColumnModel().getTotalColumnWidth();
 		 
		 double scale=1;
		 // The table is only ever shrunk; a table narrower than the page prints at scale 1.
		 if(tableWidth >= pageWidth){
	 		 scale =pageWidth/tableWidth;
	 	 }

 		 double headerHeightOnPage=tblDescription.getTableHeader().getHeight()*scale;
	 	 double tableWidthOnPage=tableWidth*scale;
	 
 		 double oneRowHeight=(tblDescription.getRowHeight() + tblDescription.getRowMargin()) * scale;
 		 int numRowsOnAPage=(int)((pageHeight - headerHeightOnPage) / oneRowHeight);
	 	 double pageHeightForTable= oneRowHeight * numRowsOnAPage;
 		 // With an empty table this is 0, so page 0 already returns `NO_SUCH_PAGE` and nothing is
 		 // printed.
 		 int totalNumPages =(int)Math.ceil((double)tblDescription.getRowCount()/numRowsOnAPage);
 		 
 		 if(pageIndex >= totalNumPages){
	 		 return NO_SUCH_PAGE;
	 	 }
	 
 		 g2.translate(pf.getImageableX(),pf.getImageableY());
 		 // The page number is drawn in the strip kept free at the bottom, 35 units left of the
 		 // middle.
 		 g2.drawString("Page: " + (pageIndex + 1),(int)pageWidth/2-35,(int)(pageHeight + fontHeight - fontDescent));

		 //bottom center
	 
	 	 g2.translate(0f,headerHeightOnPage);
 		 // Moves the table up by the rows of earlier pages, so this page's rows land just below
 		 // the header; the clip below is given in the same shifted coordinates.
 		 g2.translate(0f,-pageIndex*pageHeightForTable);

		 //If this piece of the table is smaller than the size available,
		 //clip to the appropriate bounds.
 		 if (pageIndex + 1==totalNumPages) {
 			 // On the last page the clip covers only the rows left; in the example page 3 holds
 			 // 100-92=8 rows, a clip height of ceil(13.26*8)=107.
 			 int lastRowPrinted=numRowsOnAPage * pageIndex;
			 int numRowsLeft=tblDescription.getRowCount() - lastRowPrinted;
 			 g2.setClip(0,(int)(pageHeightForTable * pageIndex),(int)Math.ceil(tableWidthOnPage),(int)Math.ceil(oneRowHeight * numRowsLeft));
		 }//end if 
		 else { //The next clip is for the pageIndex page	
			 g2.setClip(0,(int)(pageHeightForTable * pageIndex),(int)Math.ceil(tableWidthOnPage),(int)Math.ceil(pageHeightForTable));
 		 }

		 //translate the page and scale it to the pageWidth
	
		 g2.scale(scale,scale);
		 tblDescription.paint(g2);
		 // Undoes the scale and both shifts, back to the top of the imageable area, so the header
		 // can be clipped to its own strip and painted over the top.
		 g2.scale(1/scale,1/scale);
		 g2.translate(0f,pageIndex*pageHeightForTable);
	 	 g2.translate(0f,-headerHeightOnPage);
 		 g2.setClip(0,0,(int)Math.ceil(tableWidthOnPage),(int)Math.ceil(headerHeightOnPage));
 		 g2.scale(scale,scale);
 		 tblDescription.getTableHeader().paint(g2); //paint header at top
		 return Printable.PAGE_EXISTS;
	 }//end print(...)
	
	 /** The screen's west-pane */
	 public JPanel createWestPane() {
		 JPanel emptyPane=new JPanel();
		 JPanel tablePane=new JPanel();
		 // Puts the table's scroll pane into `westPane`, which must already exist from
		 // `createSouthPane`, and stacks it above an empty panel.
		 westPane.setLayout(new BoxLayout(westPane,BoxLayout.Y_AXIS));
		 emptyPane.setLayout(new BoxLayout(emptyPane,BoxLayout.Y_AXIS));
		 tablePane.setLayout(new BoxLayout(tablePane,BoxLayout.Y_AXIS));
		 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();	
		 double width = screenSize.getWidth() / 1.8;
		 double height = screenSize.getHeight() / 5.0;
		 tblDescription = new JTable( getEmptyUseCaseTable(), headings);
		 tblDescription.setPreferredScrollableViewportSize( 
								   new Dimension((int)width, (int)height));
		 int v=JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		 int h=JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		 scrollPane = new JScrollPane(tblDescription,v,h);
		 westPane.add(scrollPane);
		 tablePane.add(westPane);
		 tablePane.add(emptyPane);
		 return tablePane;		    
	 }

    /** Delete all loops */
	 public void deleteAllLoops(){
		 AlternativeFlow altFlow; 
		 Sentence temp;
		 // The options are listed as No, Yes, so "Yes" is index 1. "No" (0) and closing the dialog
		 // (-1) both leave the loops in place.
		 Object[] options = {"No","Yes"};
		 int n = JOptionPane.showOptionDialog(mainFrame,"Delete all registered loops?",
				"Delete loops?",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null,options, options[0]);
		 int counter = 0;
		 if( n == 1){
		   // Clears loops on every sentence of the main path and of each branch. `counter` counts
		   // the sentences whose `removeLoops` returned true, not the loops removed.
		   for (int i = 0; i<fullDescription.getBasicPath().getSentences();i++) {
			   temp=fullDescription.getBasicPath().getSentence(i);
			   if(temp.removeLoops()) counter++;
		   }
		   for (int i = 0; i < fullDescription.getNumberOfAlternativePaths();i++) {
			   altFlow=(AlternativeFlow)(fullDescription.getAlternativePathsVector()).get(i);
			   for (int y = 0; y < altFlow.getSentences(); y++) {
				   temp=altFlow.getSentence(y);
				   if(temp.removeLoops()) counter++;
			   }
		   }
		   if(counter>0) {
			   JOptionPane.showMessageDialog(mainFrame,
				      "All the loops have been deleted\n"+ counter+" sentences have been affected");
		   }
		   else {
			   JOptionPane.showMessageDialog(mainFrame, "No loops are registered. Nothing is deleted.");
		   }
		 }
		 else {
			 JOptionPane.showMessageDialog(mainFrame, "Nothing is deleted");
   		}
	 }
		
/** Delete Sentence */
public void deleteSentence() {
	try {
		// Deletes the selected row from the path in view. A main-path action is refused while a
		// branch starts right after it (start == row+1) or ends at it. Deleting row 2 is blocked
		// by a branch created from row 2, whose start is 3, or by a branch with end 2. After a
		// deletion, loop starts are fixed up so they keep pointing at the same actions.
		int altCounter,y,x,deletePos=tblDescription.getSelectedRow();
	    boolean altPathConnected=false;
		AlternativeFlow altFlow;
		Sentence tempSentence;
		Description temp;
	    if(cboSentences.getSelectedIndex() == (-1)) {
		   JOptionPane.showMessageDialog(mainFrame,"Choose main or alternative use case first");
		}
	    else {
		 // The main path is handled while it is active and has actions; otherwise a branch chosen
		 // in the choice is handled.
		 if ((basicFlowActive==true)&&(basicPath.getSentences()>0)){
			if (deletePos==(-1)){
				JOptionPane.showMessageDialog(mainFrame, "No action selected for deletion.");
			}
			else{
			  // The whole branch list is scanned first; one connected branch is enough to refuse
			  // the deletion.
			  if(fullDescription.getNumberOfAlternativePaths()>0){
				for (altCounter=0; altCounter<fullDescription.getNumberOfAlternativePaths(); altCounter++) {
				      altFlow = (AlternativeFlow) (fullDescription.getAlternativePathsVector()).get(altCounter);
					  if ((altFlow.getStartPos() == deletePos + 1)|| (altFlow.getEndPos() == deletePos)){
						  altPathConnected=true;
					  }
				}
			  }
			  if (altPathConnected==false){
				  // The table is redrawn here, before branch positions and loops are adjusted; the
				  // table does not show either of them.
				  basicPath.deleteSentence(deletePos);
				  dataSaved=false;
				  update(basicPath);
				  if (fullDescription.getNumberOfAlternativePaths()>0){
				      for (altCounter=0;altCounter<fullDescription.getNumberOfAlternativePaths(); altCounter++){
					     altFlow=(AlternativeFlow)(fullDescription.getAlternativePathsVector()).get(altCounter);
				         // Branches after the deleted action move back one. Deleting row 1 turns a
				         // branch starting at 4 into one starting at 3. An end position after the
				         // deleted action moves as well, unless it is 999 (the process ends there).
				         if (altFlow.getStartPos()>deletePos){
					         altFlow.setStartPos(altFlow.getStartPos()-1);
					      }
				         if ((altFlow.getEndPos()>deletePos)&&(altFlow.getEndPos()!=999)) altFlow.setEndPos(altFlow.getEndPos()-1);
				      }
				   }
				
					 // The action after the deleted one now stands at deletePos.
					 for (x=deletePos;x<fullDescription.getBasicPath().getSentences();x++){
						 tempSentence=fullDescription.getBasicPath().getSentence(x);
 						if (tempSentence.getNumberOfLoops()>0){
 							for (y=0;y<tempSentence.getNumberOfLoops();y++){
								 // A loop that started at the deleted action is dropped, with one
								 // message per loop. A start after it moves back by one, so a
								 // start of 4 becomes 3 when row 1 is deleted.
								 if (tempSentence.getStartLoop(y)==deletePos){
									 // The next loop start moves into slot y and is read next.
									 tempSentence.removeStartLoop(y--);
									 JOptionPane.showMessageDialog(mainFrame,"This sentence is the start position " +
 										"in a loop.\nThis loop has now been removed.");

								 }
 								else if (tempSentence.getStartLoop(y)>deletePos){
 									tempSentence.setStartLoop(y,tempSentence.getStartLoop(y)-1);
 								}
							 }
						 }

					 }
				  // Returns so the refusal message below is shown only when a branch is connected.
				  return;
				}
			  JOptionPane.showMessageDialog(mainFrame,"This Action has alternative scenarios. Deletion not allowed!");
            }
        }				
        else if((basicFlowActive==false)&&(comboIndex>0)) {
  		   if (deletePos==(-1)){
			   JOptionPane.showMessageDialog(mainFrame, "No action chosen for deletion.");
			}  
			else{
 				// Choice index n maps to branch n-1; the selected row is an index within that
 				// branch.
 				temp=(Description)(fullDescription.getAlternativePathsVector()).get(comboIndex-1);
				 // Deleting the only action of a branch removes the whole branch
				if (temp.getSentences()!=1){
					temp.deleteSentence(deletePos);
					dataSaved=false;
					for (altCounter=0; altCounter<fullDescription.getNumberOfAlternativePaths();altCounter++){
						altFlow=(AlternativeFlow)(fullDescription.getAlternativePathsVector()).get(altCounter);
						// Only the loops of the branch the action was deleted from move.
						if (altFlow!=temp) continue;
						for (y=deletePos;y<altFlow.getSentences();y++){
							 tempSentence=altFlow.getSentence(y);
							 if (tempSentence.getNumberOfLoops()>0){
								for (x=0; x<tempSentence.getNumberOfLoops(); x++){
									if (tempSentence.getStartLoop(x)==deletePos){
										tempSentence.removeStartLoop(x--);
										JOptionPane.showMessageDialog(mainFrame,
										 "This action starts a loop.\nThe loop has now been removed.");
									 }
									else if (tempSentence.getStartLoop(x)>deletePos){
									    tempSentence.setStartLoop(x,tempSentence.getStartLoop(x)-1);
									}
								}
					    	 }

						}
					}
					update(temp);
					return;
				}
				// Removes the last action, then the branch itself. `updateComboBox` relabels the
				// remaining branches, so "Branch: 3" becomes "Branch: 2", and the view returns to
				// the main path.
				temp.deleteSentence(deletePos);
				fullDescription.removeAltPath(cboSentences.getSelectedIndex()-1);
				updateComboBox();
				basicFlowActive=true;
				this.update(basicPath);
			}
        }
        else if (cboSentences.getSelectedIndex() == (-1)) {
			JOptionPane.showMessageDialog(mainFrame,"Select Main Use Case first");
		 }
	 }
	}
	catch(Exception exception){
		JOptionPane.showMessageDialog(mainFrame,
		 "An error occured\n"+ exception.toString());
	}
    }

	  /** Insert new sentence */
	  public void insertSentence() {
		  // `getSelectedRow` gives -1 when no row is selected, and that value is passed on as it
		  // is.
		  int selectPos=tblDescription.getSelectedRow();
		  // selectPos is handed to InputDialog in the mode argument.
		  input= new InputDialog(actors,basicPath,program,selectPos,fullDescription, badWords, legalWords);
	  }

	  /** Gets an empty Table */
	  public  String[][] getEmptyUseCaseTable(){
		   // Has no rows. The `JTable` constructor that takes an array and column names takes its
		   // column count from `headings`, so the empty table still shows four titled columns.
		   String[][] data=new String[0][3];
		   return data;
	  }

	  /** Gets Table content from Use Case */
      public String[][] getUseCaseTable(Description d){
		  // Builds one row per sentence: ID, actor name, sentence text and dependency. Main-path
		  // rows are numbered 1, 2, 3 and so on. Branch rows are numbered start position, a dot
		  // and the row, so the second row of a branch starting at 3 is "3.2". When
		  // `basicFlowActive` is false, `d` is cast to `AlternativeFlow`, so the flag must be set
		  // to match `d` before the call.
		  String no="";
		  String[][] data=new String[d.getSentences()][4];
		  for (int i=0;i<d.getSentences();i++){
			  if (basicFlowActive==true){
				  no=""+(i+1);
			  }
			  else if (basicFlowActive==false){
				  AlternativeFlow temp=(AlternativeFlow)d;
				  no=""+temp.getStartPos()+"."+(i+1);
			  }
		      // The actor is fetched from the row's sentence by passing the row index to
		      // `getActor`.
		      String actor=(d.getSentence(i).getActor(i)).getName();
			  String descr=(d.getSentence(i)).toString();
			  data[i][0]=no;
			  data[i][1]=actor;
			  data[i][2]=descr;
			  // The dependency column is filled with "0" for every row, and the `depend` field
			  // gets the same value.
			  data[i][3]=depend="0";
		  }
		  return data;
	  }

	  /** Builds and shows the main window */
      public void init() {
 		  // The frame must exist before the panes are built, because `createSouthPane` reads it
 		  // and `update` repaints it.
 		  mainFrame = new JFrame();
		  // Closing the window runs the Exit branch, so unsaved work is asked about.
		  mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		  mainFrame.addWindowListener(new WindowAdapter() {
 			  public void windowClosing(WindowEvent e)  {
 				ActionEvent a = new ActionEvent(menuExit,0,"");
 				actionPerformed(a);
				}
 		  });	
		  mainFrame.setTitle("Use Case Enaction");
		  // `startUp` stays true until `createNewDescription` or `addNewFullDescription` clears
		  // it.
		  startUp=true;
		  dataSaved=true;
		  // Both word lists are read from the working folder; a missing file leaves a list empty.
		  badWords=new BadWords();
		  badWords.loadData();
		  legalWords=new LegalWords();
		  legalWords.loadData();
		  // The headings must be set before `createWestPane` builds the first table from them.
		  headings=new String[4];
		  headings[0]="ID";
		  headings[1]="Actor";
		  headings[2]="Action";
		  headings[3]="Dependency";
		  mainFrame.setJMenuBar(createMenuBar());
		//  Enter current path
		  File activeDir = new File("");
          path = activeDir.getAbsolutePath();
		  mainFrame.getContentPane().add(createNorthPane(), BorderLayout.NORTH);
		  // The south pane is built before the west pane because it creates `westPane`.
		  mainFrame.getContentPane().add(createSouthPane(), BorderLayout.SOUTH);
		  mainFrame.getContentPane().add(createWestPane(),BorderLayout.WEST );
		  mainFrame.getContentPane().add(createCenterPane(),BorderLayout.CENTER );
		  mainFrame.getContentPane().add(createEastPane(),BorderLayout.EAST );
		  mainFrame.pack();
		  Object[] options={"Yes","No"};
		  int n=JOptionPane.showOptionDialog(mainFrame,
		  "Launch RGS?",
		  "Run the Application?",
		  JOptionPane.YES_NO_OPTION,
		  JOptionPane.QUESTION_MESSAGE,
		  null,
		  options,options[0]);
		  // Only "Yes" shows the window. "No" or closing the dialog (-1) ends the program.
		  if(n == JOptionPane.YES_OPTION){
			  // Fixed bounds replace the size chosen by `pack`.
			  mainFrame.setBounds(100,100,690,300);
			  mainFrame.setVisible(true);
			  basicFlowActive=true;
		  }
		  else {
			  JOptionPane.showMessageDialog(mainFrame,"RGS Closing...");
			  System.exit(0);
		  }
		  System.out.println("RGS Running");
    }

    public void itemStateChanged(ItemEvent e) {
		// Shows the path chosen in the choice. `basicFlowActive` is set before `update` so that
		// `getUseCaseTable` numbers and casts rows to match: index 0 shows the main path, index n
		// shows branch n-1. An index of -1 from an emptied choice is ignored.
		comboIndex=cboSentences.getSelectedIndex();
	    if (comboIndex!=(-1)){
		   Description temp;
		   if (comboIndex==0){
			   basicFlowActive=true;
			   temp=fullDescription.getBasicPath();
			   this.update(temp);
		   }
		   else{
			   basicFlowActive=false;
			   temp=(Description)(fullDescription.getAlternativePathsVector()).get(comboIndex-1);
			   this.update(temp);
		   }
	    }
    }

 		 /** Load description */
	 public  void loadDescription(){
		
		// The chooser opens in `path`; when that names a file, `JFileChooser` opens that file's
		// parent folder.
		JFileChooser fc=new JFileChooser(); // JFileChooser
		fc.setCurrentDirectory(new File(path));
		int returnVal = fc.showOpenDialog(mainFrame);// Show open-dialog
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			MySave load=new MySave();
			// The loaded result goes straight to `addNewFullDescription`, which shows "Invalid
			// file format" if installing it throws.
			fullDescription=load.loadData(file.getAbsolutePath(),mainFrame);

			addNewFullDescription(fullDescription);

			// Remembered even if loading failed, so the next chooser opens in the same place.
			path = file.getPath();			
			mainFrame.repaint();
			Runtime r=Runtime.getRuntime();
			// Asks the runtime for a garbage collection after the old description has been
			// replaced.
			r.gc();
		}
	}

	public static void main(String[] args) {
		  // `program` is assigned before `init`, because the listeners and dialogs created from
		  // then on refer to it.
		  program = new MainMenu();
		  program.init();
	}//end main

	/** Edit main Use Case */
	public void modifyBasicPath(){
		// Mode 1 is the main path. `update` redraws the table from `basicPath` as it is when the
		// constructor returns.
		input = new InputDialog(actors, basicPath, program, 1, fullDescription,badWords, legalWords);
		update(basicPath);
		this.basicFlowActive=true;
	}
	
	/** Append action*/
	public void appendAction(){
		int selectP=tblDescription.getSelectedRow();
		// Passes the selected row, or -1 when none is selected, along with mode 1 for the main
		// path.
		actionAppend=new ActionAppend(actors, basicPath, program, 1,selectP,fullDescription, badWords, legalWords);
		this.update(basicPath);
		this.basicFlowActive=true;
	}
	/** Edit an already existing alternative flow */
	public void modifyExistingAltPath(int pos) {
		// `pos` is the 0-based index of the branch, one less than its index in the choice.
		Vector paths = fullDescription.getAlternativePathsVector();
		Description tempDescription = (Description)paths.get(pos);
		input = new InputDialog(actors,tempDescription, program,2,fullDescription,badWords, legalWords);
	}
 		 /** Save description */
	 public  void saveDescription(){
		Object[] options={"Yes","No","Cancel"};
		MySave save=new MySave();
		boolean ok=false;
		// Saving needs at least one main-path action. `ok` holds what `MySave.saveData` returned,
		// and a false result leaves the work marked unsaved.
		if (fullDescription.getBasicPath().getSentences()>0){
			JFileChooser fc=new JFileChooser();
			fc.setCurrentDirectory(new File(this.path));
			int returnVal = fc.showSaveDialog(mainFrame);
			if(returnVal == JFileChooser.APPROVE_OPTION) {
				// IO-routines here
				File file = fc.getSelectedFile();
				// This local `path` hides the field and is the full path given to `saveData`; the
				// field is updated separately below.
				String path=file.getAbsolutePath();
				if(file.exists()==false){
					ok=save.saveData(fullDescription,file.getName(),path);
					this.path = file.getPath();
					dataSaved=true;
				}
				else {
					// The file is overwritten only after "Yes"; "No", "Cancel" and closing the
					// dialog leave it alone and mark the work unsaved.
					int n=JOptionPane.showOptionDialog(mainFrame,
					"Replace File?",
					"Overwrite file?",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,options[0]);
					if (n==JOptionPane.YES_OPTION){
						// Only "Yes" overwrites the existing file.
						ok=save.saveData(fullDescription,file.getName(),path);
						this.path = file.getPath();
						dataSaved=true;
					}
					else{
						dataSaved=false;
					}
				}
			}
		}
		else{
			JOptionPane.showMessageDialog(mainFrame, "Create Use Case to Save!");
		}
		if(ok==true){
			JOptionPane.showMessageDialog(mainFrame, "File Saved Successfully!");
		}
		else if  (ok==false){
			JOptionPane.showMessageDialog(mainFrame,"File Saving Error.");
			dataSaved=false;
		}
	}

	public void selectComboPos(int p) {
		// `Choice.select` does not fire item events, so the table is not redrawn by this call.
		cboSentences.select(p);
	}
		
 	 /** Set sentence selected */
	 public void setSentenceSelected(int i) {
	  				 // 999 asks for a new branch off the selected main-path row. Any other value
	  				 // is a 0-based branch index: the choice moves to entry i+1, the branch editor
	  				 // opens, and `update` is called directly because `select` fires no item
	  				 // event.
	  				 if (i==999) {
	  					 this.createNewAlternativePath();
	  				 }
	  				 else {
	  					 cboSentences.select(i+1);
	  					 this.modifyExistingAltPath(i);
	  					 Vector vector = (fullDescription.getAlternativePathsVector());
	  					 Description des = (Description)vector.get(i);
	  					 this.update(des);
	  				 }
	 }
			 
		 /** Update Use Case */
	 public void update(Description d) {
		 // Throws away the current table and scroll pane and builds new ones from `d`, at 1/1.8 of
		 // the screen width and 1/5 of its height. `westPane` is emptied first so it holds only
		 // the new scroll pane. Any row selection is lost on each call.
		 scrollPane.removeAll();
		 westPane.removeAll();
		 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		 double width = screenSize.getWidth() / 1.8;
	 	 double height = screenSize.getHeight() / 5.0;
  		 tblDescription = new JTable(this.getUseCaseTable(d), headings);
	 	 tblDescription.setPreferredScrollableViewportSize(new Dimension((int)width, (int)height));
	 	 scrollPane.setEnabled(false);
	 	 int v=JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
		 int h=JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	 	 scrollPane = new JScrollPane(tblDescription,v,h);
		 westPane.add(scrollPane);
	 	 westPane.revalidate();
	 	 scrollPane.revalidate();
	 	 mainFrame.repaint();
	 }

	/** Update comboBox */
	public void updateComboBox() {
 	 try{
  		 // Clearing `dataSaved` here is why `addNewFullDescription` sets it back afterwards.
  		 dataSaved=false;
  		 try {
  			 // With no description yet, the choice is left as it is.
  			 if (fullDescription==null) {
  			 }
  			 else {
  			 cboSentences.removeAll();
  			 // Entries are added only once the main path has actions; two branches give "Main
  			 // Path", "Branch: 1" and "Branch: 2" at indices 0 to 2.
  			 if (fullDescription.getBasicPath().getSentences()>0){
  				 cboSentences.insert("Main Path",0);
  				 int numberOfAlt = fullDescription.getNumberOfAlternativePaths();
  				 if (numberOfAlt>0) {
  				    for (int i=0; i<numberOfAlt; i++){
  				      cboSentences.insert("Branch: "+(i+1),i+1);
  				    }
  				 }
 		      }
   			  cboSentences.repaint();
  			  this.mainFrame.repaint();
  		  	}
  		 }catch(Exception e){
  		 }
 		}
 	 catch(Exception exception){
 				  JOptionPane.showMessageDialog(mainFrame,
 				  "An error occured\n"+ exception.toString());
 		}
 	}
	  
		  /** Modify selected sentence */
	  public void updateSentence() {
		  Description temp;
		  int selectedS;
		  int selectedPath;
		  Sentence s;
		  try{
			  // Same gate as `addDependency`: nothing happens, without a message, when no
			  // description is open or the main path is empty.
			  if ((startUp)||(fullDescription.getBasicPath().getSentences()<=0)){
			  }	
			  else if(cboSentences.getSelectedIndex() != -1){
				  selectedS = tblDescription.getSelectedRow();
				  if (selectedS != -1) {
					  selectedPath=cboSentences.getSelectedIndex();
 					  if (selectedPath==0){
						  s=fullDescription.getBasicPath().getSentence(selectedS);
						  new UpdateSentenceWindow(program, fullDescription, s, selectedS, selectedPath, badWords, legalWords);
					  }
					  else{
						  // Choice index n selects branch n-1, and the selected row indexes a
						  // sentence inside that branch.
						  temp=(Description)(fullDescription.getAlternativePathsVector()).elementAt(selectedPath-1);		  
						  s=temp.getSentence(selectedS);
						  new UpdateSentenceWindow(program, fullDescription, s, selectedS, selectedPath, badWords, legalWords);
					  }	
				      // Marked unsaved once the update window opens, whatever the user then does
				      // in it.
				      dataSaved=false;
				  }
				  else{
					  JOptionPane.showMessageDialog(mainFrame,"Choose the action to update.");
				  }
			  }
			  else{
				  JOptionPane.showMessageDialog(mainFrame,"Either main or one alternative path must be chosen.");
			  }
		  }
		  catch(Exception exception){
			  JOptionPane.showMessageDialog(mainFrame,"Error! \n"+ exception.toString());
		  }	
	  }
	  
		/** Modify selected actor */
	  public void updateActor() {
		  Description temp;
		  int selectedSt;
		  int selectedPath;
		  Sentence st;
		  Actor a;
		  try{
			  // Same selection rules as `updateSentence`, but the actor taken from the chosen
			  // sentence is edited in an `UpdateActor` window.
			  if ((startUp)||(fullDescription.getBasicPath().getSentences()<=0)){
			  }	
			  else if(cboSentences.getSelectedIndex() != -1){
				  selectedSt = tblDescription.getSelectedRow();
				  if (selectedSt != -1) {
					  selectedPath=cboSentences.getSelectedIndex();
 					  if (selectedPath==0){
						  st=fullDescription.getBasicPath().getSentence(selectedSt);
						  // The actor is fetched by passing the row index to `getActor`, as
						  // `getUseCaseTable` does.
						  a=st.getActor(selectedSt);
						  new UpdateActor(program, fullDescription, a, selectedSt, selectedPath, badWords, legalWords);
					  }
					  else{
						  temp=(Description)(fullDescription.getAlternativePathsVector()).elementAt(selectedPath-1);		  
						  st=temp.getSentence(selectedSt);
						  a=st.getActor(selectedSt);
						  new UpdateActor(program, fullDescription, a, selectedSt, selectedPath, badWords, legalWords);
					  }	
				      dataSaved=false;
				  }
				  else{
					  JOptionPane.showMessageDialog(mainFrame,"Choose the actor to update.");
				  }
			  }
			  else{
				  JOptionPane.showMessageDialog(mainFrame,"Either main or one alternative path must be chosen.");
			  }
		  }
		  catch(Exception exception){
			  JOptionPane.showMessageDialog(mainFrame,"Error! \n"+ exception.toString());
		  }	
	  }

	/** Is the grammar important? */
	public boolean getGrammarStatus(){
		return this.grammarStatus;
	}	


		 public void keyPressed(KeyEvent e) {
		 	// Only Enter is handled: a synthetic event with the same source is passed to
		 	// `actionPerformed`, so a focused button acts as if clicked.
		 	if (e.getKeyCode()==KeyEvent.VK_ENTER) {
		 		ActionEvent a=new ActionEvent(e.getSource(),0,"");
		 		this.actionPerformed(a);
			}
		}
	
		 public void keyReleased(KeyEvent e) {
		}
	
		 public void keyTyped(KeyEvent e) {
		}

	public void setGrammarStatus(boolean status){
		this.grammarStatus=status;
	}

	/**
	 * Empty; the constructor calls it, and all window construction happens in `init`.
	 */
	private void jbInit() throws Exception {
	}
	

}//end class
